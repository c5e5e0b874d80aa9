// Stand-in for the error SDK's scope implementation: holds a session and a transaction.
package io.sentry;

public class Scope implements IScope {
    public Session session;
    public ITransaction transaction;

    @Override
    public Session getSession() {
        return session;
    }

    @Override
    public void withTransaction(TransactionCallback callback) {
        callback.accept(transaction);
    }

    @Override
    public void clearTransaction() {
        transaction = null;
    }
}
