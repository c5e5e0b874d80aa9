// Stand-in for the error SDK's holder of three values (here: feedback dialog, options, button).
package io.sentry.android.core;

public final class e_2 {
    public final Object a;
    public final Object b;
    public final Object c;

    public e_2(Object a, Object b, Object c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
