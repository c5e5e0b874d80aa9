/*
 * List node that adds a mutable, possibly null name to LinkedEntry; kind and flag pass straight to
 * the parent constructor.
 */
package helpers;

// One node of ToStringBuilder's list: a LinkedEntry with an optional name.
public class LinkedValue extends structures.LinkedEntry {
    public String name;

    public LinkedValue(int kind, boolean flag) {
        super(kind, flag);
    }
}
