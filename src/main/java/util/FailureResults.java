package util;

import kotlin.ResultKt;

public final class FailureResults {
    private FailureResults() {
    }

    /** A kotlin.Result failure, which a continuation's resumeWith rethrows. */
    public static Object failure(Throwable t) {
        return ResultKt.createFailure(t);
    }
}
