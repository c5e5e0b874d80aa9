/*
 * Reports a surface size change to player listeners as separate width and height values, passed on
 * each invoke.
 */
package c1;

public final class SurfaceSizeEvent implements Y0.l_2 {

    public final int width;
    public final int height;

    /**
     * Both values are fixed at construction, so every listener sees the same size.
     */
    public SurfaceSizeEvent(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public final void invoke(Object obj) {
        ((V0.L_2) obj).onSurfaceSizeChanged(width, height);
    }
}
