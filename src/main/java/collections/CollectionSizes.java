/*
 * Returns the size of items when it is a Collection, otherwise dflt, using Kotlin's stdlib helper.
 */
package collections;

import kotlin.collections.CollectionsKt;

public final class CollectionSizes {
    private CollectionSizes() {}

    public static int sizeOrDefault(Iterable<?> items, int dflt) {
        return CollectionsKt.collectionSizeOrDefault(items, dflt);
    }
}
