/*
 * Wraps a ValueSupplier in CachingSupplier, or in SerializableCachingSupplier if it is
 * Serializable. A supplier already of either type is returned as it is, so wrapping twice adds no
 * layer.
 */
package app.interop;

import java.io.Serializable;

import suppliers.CachingSupplier;
import suppliers.SerializableCachingSupplier;
import suppliers.ValueSupplier;

public abstract class SerializableWrappers {
    public static ValueSupplier wrapSerializable(final ValueSupplier l) {
        if (!(l instanceof CachingSupplier)) {
            if (l instanceof SerializableCachingSupplier) {
                return l;
            }
            if (l instanceof Serializable) {
                return new SerializableCachingSupplier(l);
            }
            return new CachingSupplier(l);
        }
        return l;
    }
}
