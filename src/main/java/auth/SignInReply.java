/*
 * Pairs a ConnectionStatus with an AccountResolution. Both are final and stored as given, with no
 * check that they agree.
 */
package auth;

import common.ConnectionStatus;
import internal.AccountResolution;

// A sign-in result; resolution is set when the status is a success.
public class SignInReply {
    public final ConnectionStatus status;
    public final AccountResolution resolution;

    public SignInReply(ConnectionStatus status, AccountResolution resolution) {
        this.status = status;
        this.resolution = resolution;
    }
}
