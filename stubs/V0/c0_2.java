// Stand-in for the media library's video size: width a, height b.
package V0;

public final class c0_2 {
    public final int a;
    public final int b;

    public c0_2(int width, int height) {
        this.a = width;
        this.b = height;
    }
}
