// Stand-in for RecyclerView's item animator change info: old and new holder and their positions.
package androidx.recyclerview.widget;

public class g_2 {
    public g0_2 a;
    public g0_2 b;
    public int c;
    public int d;
    public int e;
    public int f;

    public g_2(g0_2 oldHolder, g0_2 newHolder, int fromX, int fromY, int toX, int toY) {
        a = oldHolder;
        b = newHolder;
        c = fromX;
        d = fromY;
        e = toX;
        f = toY;
    }
}
