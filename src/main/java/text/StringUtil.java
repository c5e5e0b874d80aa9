/*
 * Static string helpers for Java callers: a prefix test with optional case-insensitivity from the
 * Kotlin standard library, and a literal, non-regex replace-all.
 */
package text;

import kotlin.text.StringsKt;

public final class StringUtil {
    private StringUtil() {}

    public static boolean startsWith(String s, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(s, prefix, ignoreCase);
    }

    public static String replace(String s, String old, String repl) {
        return s.replace(old, repl);
    }
}
