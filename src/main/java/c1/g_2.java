package c1;

/** Decoder counters: e rendered output buffers, g dropped buffers. */
public final class g_2 {
    public int e;
    public int g;
}
