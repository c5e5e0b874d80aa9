/*
 * Each %s takes the next argument in order, and any arguments beyond the placeholders are appended
 * in brackets.
 */
package strings;

// Lenient "%s" formatting that never throws.
public final class TextFormat {
    private TextFormat() {
    }

    public static String lenient(String template, Object... args) {
        // A null template becomes the text "null".
        template = String.valueOf(template);
        StringBuilder sb = new StringBuilder();
        int start = 0;
        int i = 0;
        // For "x %s" with arguments 1, 2 and 3, the result is "x 1 [2, 3]". For "a %s b %s" with
        // only 1, the result is "a 1 b %s".
        for (int at; i < args.length && (at = template.indexOf("%s", start)) != -1; start = at + 2) {
            sb.append(template, start, at).append(show(args[i++]));
        }
        sb.append(template, start, template.length());
        if (i < args.length) {
            sb.append(" [").append(show(args[i++]));
            while (i < args.length) {
                sb.append(", ").append(show(args[i++]));
            }
            sb.append(']');
        }
        return sb.toString();
    }

    private static String show(Object o) {
        try {
            return String.valueOf(o);
        } catch (Exception e) {
            // A toString that throws is replaced by the class name, identity hash and exception
            // class, so formatting continues.
            return "<" + o.getClass().getName() + "@" + Integer.toHexString(System.identityHashCode(o)) + " threw " + e.getClass().getName() + ">";
        }
    }
}
