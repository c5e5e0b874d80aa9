// Stand-in for the error SDK's lazily provided value; the code here only hands it on.
package io.sentry;

public final class X0_2 {
}
