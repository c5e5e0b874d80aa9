/*
 * Collects elements across addAll calls and freezes them into an ArraySequence.
 */
package collections;

import java.util.ArrayList;

/** Collects elements in order. */
public final class SequenceBuilder {
    private final ArrayList items = new ArrayList();

    public SequenceBuilder addAll(Iterable values) {
        for (Object v : values) {
            items.add(v);
        }
        return this;
    }

    public ArraySequence build() {
        // No elements gives the shared EMPTY. Otherwise toArray takes a snapshot, so later adds
        // leave sequences already built unchanged.
        return items.isEmpty() ? ArraySequence.EMPTY : new ArraySequence(items.toArray());
    }
}
