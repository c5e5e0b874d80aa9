/*
 * An immutable pair of an int tag and a ParamMode, both fixed at construction.
 */
package app.interop;

/** One numbered field entry registered under a key class. */
public final class HandlerEntry {
    public final int tag;
    public final ParamMode mode;

    public HandlerEntry(int tag, ParamMode mode) {
        this.tag = tag;
        this.mode = mode;
    }
}
