/*
 * The varargs constructor keeps the given array itself. The list constructor copies the entries
 * into a new array.
 */
package metadata;

import java.util.List;

/** The entries decoded from one sample, in order. */
public final class MetadataBundle {
    public final MetadataItem[] entries;

    public MetadataBundle(MetadataItem... entries) {
        this.entries = entries;
    }

    public MetadataBundle(List<? extends MetadataItem> entries) {
        this.entries = entries.toArray(new MetadataItem[0]);
    }
}
