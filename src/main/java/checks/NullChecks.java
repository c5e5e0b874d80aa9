package checks;

import kotlin.jvm.internal.Intrinsics;

public final class NullChecks {
    public static void requireNonNull(Object value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }
}
