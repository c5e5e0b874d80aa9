/*
 * Holds two decoder buffer counts that MultiCallback adds into an analytics listener's running
 * totals.
 */
package c1;

/** Decoder counters: rendered output buffers and dropped buffers. */
public final class DecoderCounters {
    public int renderedOutputBuffers;
    public int droppedBuffers;
}
