package media;

import metadata.MetadataItem;

/** A metadata entry that writes itself into a MetadataBuilder; the same thing as MetadataItem. */
public interface MetadataEntry extends MetadataItem {
}
