/*
 * Forwards to kotlin.ResultKt so that Java code can check a boxed kotlin.Result value.
 */
package results;

import kotlin.ResultKt;

public final class ResultUtil {
    private ResultUtil() {}

    /** Throws the failure a kotlin.Result value holds; other values pass. */
    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }
}
