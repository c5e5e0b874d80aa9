/*
 * value and next stay mutable after construction, while kind and flag are set once.
 */
package structures;

/** One node of a singly linked to-string list; kind and flag do not change the output. */
public class LinkedEntry {
    public final int kind;
    public final boolean flag;
    public Object value;
    public Object next;

    public LinkedEntry(int kind, boolean flag) {
        this.kind = kind;
        this.flag = flag;
    }
}
