// Stand-in for the media library's decoded metadata; the code here only hands it on.
package V0;

public final class E_2 {
}
