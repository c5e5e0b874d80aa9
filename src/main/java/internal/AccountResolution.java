/*
 * Immutable resolve-account result: a connection status and an accessor binder that may be null.
 */
package internal;

import android.os.IBinder;

import common.ConnectionStatus;

// A resolve-account response: its status and the account accessor's binder (may be null).
public class AccountResolution {
    public final ConnectionStatus status;
    public final IBinder accessorBinder;

    public AccountResolution(ConnectionStatus status, IBinder accessorBinder) {
        this.status = status;
        this.accessorBinder = accessorBinder;
    }
}
