// Stand-in for the media library's format builder: MIME type and size, -1 when unset.
package V0;

public final class n_2 {
    public String n;
    public int t = -1;
    public int u = -1;
}
