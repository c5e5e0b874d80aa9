/*
 * Holds plain mutable state for one connection, plus a list of failure listeners that
 * onSignInFailed calls in order.
 */
package signin;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.function.Consumer;

import common.ConnectionStatus;
import internal.AccountAccessor;

// One API's connection: keeps the signed-in account and tells its listeners of a failed sign-in.
public class ApiConnection {
    public AccountAccessor accountAccessor;
    public Set scopes;
    public boolean connected;
    public Object client;
    public final List<Consumer<ConnectionStatus>> failureListeners = new ArrayList<>();

    public ApiConnection(Object client) {
        this.client = client;
    }

    public void onSignInFailed(ConnectionStatus status) {
        // Iterating over a copy lets a listener add or remove listeners while it is being called,
        // without a ConcurrentModificationException. Such changes take effect on the next failure.
        for (Consumer<ConnectionStatus> l : new ArrayList<>(failureListeners)) {
            l.accept(status);
        }
    }
}
