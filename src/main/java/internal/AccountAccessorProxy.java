/*
 * getAccount makes one binder transaction: it writes the interface token, sends the stored code to
 * the remote binder, then decodes the reply. asBinder returns that same remote binder.
 */
package internal;

import android.accounts.Account;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

// Calls a remote AccountAccessor through its binder.
public class AccountAccessorProxy implements AccountAccessor {
    public final IBinder remote;
    public final String descriptor;
    public final int code;

    public AccountAccessorProxy(IBinder remote, String descriptor, int code) {
        this.remote = remote;
        this.descriptor = descriptor;
        this.code = code;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    @Override
    public Account getAccount() throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            // The token lets the receiving side check that the caller targets the same interface
            // descriptor.
            data.writeInterfaceToken(descriptor);
            // Flags 0 makes a blocking two-way call, so reply is filled by the time transact
            // returns.
            remote.transact(code, data, reply, 0);
            // Rethrows an exception the remote side wrote into the reply, before any result is
            // read.
            reply.readException();
            // A nonzero int means a parceled Account follows; zero means the result is null.
            return reply.readInt() != 0 ? Account.CREATOR.createFromParcel(reply) : null;
        } finally {
            // Both parcels are recycled on every path, including when transact or readException
            // throws.
            reply.recycle();
            data.recycle();
        }
    }
}
