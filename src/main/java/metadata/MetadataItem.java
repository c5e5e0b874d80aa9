/*
 * The default populateMetadata does nothing, so entries without media metadata need not override
 * it.
 */
package metadata;

import media.MetadataBuilder;

/** One decoded metadata entry; an entry that carries media metadata writes it into a builder. */
public interface MetadataItem {
    default void populateMetadata(MetadataBuilder builder) {
    }
}
