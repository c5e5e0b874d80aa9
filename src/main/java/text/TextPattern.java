/*
 * Compiles the regex once at construction and reuses it for every call. An invalid regex throws
 * PatternSyntaxException from the constructor.
 */
package text;

import java.util.regex.Pattern;

/** A regex that matches a string containing a match anywhere in it. */
public final class TextPattern {
    public final Pattern pattern;

    public TextPattern(String regex) {
        this.pattern = Pattern.compile(regex);
    }

    public boolean matches(String s) {
        // Uses find() rather than matches(), so regex "b" accepts "abc".
        return pattern.matcher(s).find();
    }
}
