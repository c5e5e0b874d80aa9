// Stand-in for the futures library's completer: completes the future a resolver backs.
package c0;

import java.util.concurrent.CompletableFuture;

public final class i_2 {
    public final CompletableFuture<Object> a = new CompletableFuture<>();

    public boolean set(Object value) {
        return a.complete(value);
    }

    public boolean setException(Throwable t) {
        return a.completeExceptionally(t);
    }

    public boolean setCancelled() {
        return a.cancel(false);
    }
}
