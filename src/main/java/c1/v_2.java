package c1;

public final class v_2 implements Y0.l_2 {

    public final int a;
    public final int b;

    /**
     * Both values are fixed at construction, so every listener sees the same size.
     */
    public v_2(int width, int height) {
        this.a = width;
        this.b = height;
    }

    @Override
    public final void invoke(Object obj) {
        ((V0.L_2) obj).onSurfaceSizeChanged(a, b);
    }
}
