// Stand-in for the media library's pending-format holder: format b, session id c, reason a.
package b1;

public final class b_2 {
    public final Object b;
    public final Object c;
    public final int a;

    public b_2(Object b, Object c, int a) {
        this.b = b;
        this.c = c;
        this.a = a;
    }
}
