package checks;

public final class NullChecks {
    public static void requireNonNull(Object value, String paramName) {
        runtime.Checks.notNullParameter(value, paramName);
    }
}
