// Stand-in for the error SDK's span: f finished, b finish time (null while open).
package io.sentry;

public class u1 {
    public boolean f;
    public Object b;
}
