/*
 * Supplies an untyped value through a single get method.
 */
package suppliers;

public interface ValueSupplier {
    Object get();
}
