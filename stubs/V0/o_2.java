// Stand-in for the media library's format: sample MIME type n, width u and height v (-1 when unset).
package V0;

public final class o_2 {
    public final String n;
    public final int u;
    public final int v;

    public o_2(n_2 builder) {
        n = builder.n;
        u = builder.t;
        v = builder.u;
    }

    public n_2 a() {
        n_2 builder = new n_2();
        builder.n = n;
        builder.t = u;
        builder.u = v;
        return builder;
    }
}
