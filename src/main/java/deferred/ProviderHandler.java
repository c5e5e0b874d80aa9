/*
 * Callback that is told when a DeferredProvider has been initialized.
 */
package deferred;

public interface ProviderHandler {
    void onInitialized(DeferredProvider provider);
}
