/*
 * Marker type for a provider that is handed over once initialized.
 */
package deferred;

public interface DeferredProvider {
}
