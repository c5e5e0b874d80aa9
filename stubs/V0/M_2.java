// Stand-in for the media library's position info; the code here reads none of it.
package V0;

public final class M_2 {
}
