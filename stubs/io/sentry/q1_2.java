// Stand-in for the error SDK's finish status: a a finish was requested, b the status to finish with.
package io.sentry;

public final class q1_2 {
    public boolean a;
    public Object b;
}
