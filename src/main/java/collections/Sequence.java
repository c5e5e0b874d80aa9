/*
 * Abstract list base built on FixedArrayList; builder() returns a SequenceBuilder that produces
 * ArraySequence instances.
 */
package collections;

import app.interop.FixedArrayList;

public abstract class Sequence extends FixedArrayList {
    public static SequenceBuilder builder() {
        return new SequenceBuilder();
    }
}
