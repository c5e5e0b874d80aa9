// Stand-in for the error SDK's transaction options: h idle timeout in ms (null: none), g wait for children.
package io.sentry;

public final class TransactionOptions {
    public Long h;
    public boolean g;
}
