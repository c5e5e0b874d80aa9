// Stand-in for the error SDK's transaction.
package io.sentry;

public interface ITransaction {
}
