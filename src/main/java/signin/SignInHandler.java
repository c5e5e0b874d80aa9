/*
 * Holds the connection to update, the sign-in client and the requested scopes, all final and set
 * at construction.
 */
package signin;

import java.util.Set;

import api.ApiClient;

// Receives the sign-in client's result and handles it on the main thread (RunnableTask kind 13).
public class SignInHandler {
    public final ApiConnection apiConnection;
    public final ApiClient signInClient;
    public final Set requestedScopes;

    public SignInHandler(ApiConnection apiConnection, ApiClient signInClient, Set requestedScopes) {
        this.apiConnection = apiConnection;
        this.signInClient = signInClient;
        this.requestedScopes = requestedScopes;
    }
}
