// Stand-in for the media library's metrics listener state: the values the analytics events set.
package d1;

public class h_2 {
    public boolean v;
    public int l;
    public V0.H_2 o;
    public b1.b_2 p;
    public int y;
    public int z;
}
