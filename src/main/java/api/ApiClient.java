/*
 * Offers two calls: getRemoteService, which takes an account accessor and a raw Set of scopes, and
 * disconnect.
 */
package api;

import java.util.Set;

import internal.AccountAccessor;

// A connected API client, handed in by the caller.
public interface ApiClient {
    void getRemoteService(AccountAccessor accessor, Set scopes);

    void disconnect();
}
