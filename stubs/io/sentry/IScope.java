// Stand-in for the error SDK's scope: its session and current transaction.
package io.sentry;

public interface IScope {
    interface TransactionCallback {
        void accept(ITransaction current);
    }

    Session getSession();

    void withTransaction(TransactionCallback callback);

    void clearTransaction();
}
