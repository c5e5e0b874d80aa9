/*
 * Binder interface with one remote call that returns an Account.
 */
package internal;

import android.accounts.Account;
import android.os.IInterface;
import android.os.RemoteException;

// The account-accessor binder interface.
public interface AccountAccessor extends IInterface {
    Account getAccount() throws RemoteException;
}
