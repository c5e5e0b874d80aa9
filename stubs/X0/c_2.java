// Stand-in for the media library's cue group; the code here only hands it on.
package X0;

public final class c_2 {
}
