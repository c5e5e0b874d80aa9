/*
 * Forwards to Kotlin's closeFinally, the same helper that a use block calls when it finishes.
 */
package resources;

import java.io.Closeable;

import kotlin.io.CloseableKt;

public final class CloseUtil {
    private CloseUtil() {}

    /** Closes c; a close failure is added to cause as suppressed, or thrown when cause is null. */
    public static void closeFinally(Closeable c, Throwable cause) {
        CloseableKt.closeFinally(c, cause);
    }
}
