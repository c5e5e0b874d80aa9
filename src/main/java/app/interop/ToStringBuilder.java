/*
 * tail starts at head, and the nodes after head are printed in link order. A null value prints as
 * null, and a node without a name prints its value alone.
 */
package app.interop;

import java.util.Arrays;
import java.util.StringJoiner;

import helpers.LinkedValue;

// Builds "Name{a, b=c}" from a linked list of values; the head node is not printed.
public final class ToStringBuilder {
    public final String className;
    public final LinkedValue head = new LinkedValue(0, false);
    public Object tail = head;

    public ToStringBuilder(String className) {
        this.className = className;
    }

    @Override
    public String toString() {
        StringJoiner joiner = new StringJoiner(", ", className + "{", "}");
        for (LinkedValue node = (LinkedValue) head.next; node != null; node = (LinkedValue) node.next) {
            Object v = node.value;
            String s = String.valueOf(v);
            if (v != null && v.getClass().isArray()) {
                // Wrapping the array in a one-element array and stripping the outer brackets
                // prints any array by its content, primitive ones too: int[]{1, 2} gives [1, 2].
                s = Arrays.deepToString(new Object[] {v});
                s = s.substring(1, s.length() - 1);
            }
            joiner.add(node.name == null ? s : node.name + "=" + s);
        }
        return joiner.toString();
    }
}
