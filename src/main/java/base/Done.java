/*
 * There is one shared instance, and the private constructor stops any other from being made.
 */
package base;

/** The unit result of project suspend blocks. */
public final class Done {
    public static final Done INSTANCE = new Done();

    private Done() {
    }
}
