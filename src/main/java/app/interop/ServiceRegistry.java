/*
 * Registry with two layouts chosen by its constructor. The int constructor stores the kind; any
 * kind other than 2 gets two HashMaps and the shared DEFAULT factory, and kind 2 leaves all three
 * fields null. The String constructor sets kind 1 and keeps the string as a label. It points
 * bindings and factory at one shared LinkedEntry head, and toString walks that chain. register
 * uses the HashMap layout: it maps the class to the handler in label and drops any entry for the
 * class from bindings.
 */
package app.interop;

import handlers.ObjectHandler;
import registries.HandlerRegistry;
import structures.LinkedEntry;

import java.util.Arrays;
import java.util.HashMap;

public final class ServiceRegistry
        implements HandlerRegistry {

    /**
     * One shared FallbackHandler, assigned as the factory of every registry built through the
     * default branch.
     */
    public static final FallbackHandler DEFAULT = new FallbackHandler(1);
    public Object label;
    public Object bindings;
    public Object factory;
    // Kind 2 leaves the fields unset; kind 1 formats the linked entries in toString.
    public final int kind;
    public ServiceRegistry(int v) {
        this.kind = v;
        switch (v) {
            case 2: {
                return;
            }
            default: {
                this.label = new HashMap();
                this.bindings = new HashMap();
                this.factory = DEFAULT;
                return;
            }
        }
    }

    public ServiceRegistry(String str) {
        this.kind = 1;
        // The head is a sentinel: toString starts from head.next, so the head's own value is never
        // printed.
        this.factory = this.bindings = new LinkedEntry(28, false);
        this.label = str;
    }

    @Override
    public HandlerRegistry register(Class cls, ObjectHandler handler) {
        ((HashMap) this.label).put(cls, handler);
        ((HashMap) this.bindings).remove(cls);
        // Returns this registry so that calls can be chained.
        return this;
    }

    @Override
    public String toString() {
        int v = this.kind;
        switch (v) {
            case 1: {
                StringBuilder sb = new StringBuilder(32);
                sb.append((String) this.label);
                sb.append('{');
                // Starts after the sentinel head; an empty chain prints only the label and braces,
                // e.g. "Cfg{}".
                LinkedEntry entry = (LinkedEntry) ((LinkedEntry) this.bindings).next;
                String str = "";
                while (entry != null) {
                    Object value = entry.value;
                    sb.append(str);
                    if (value != null && value.getClass().isArray()) {
                        // Wrapping the value lets deepToString format nested arrays. For an int
                        // array {2, 3} it gives "[[2, 3]]", and the trimmed text is "[2, 3]". For
                        // a label "Cfg" with values 1 and that array, the result is "Cfg{1, [2,
                        // 3]}".
                        String text = Arrays.deepToString(new Object[]{value});
                        sb.append(text, 1, text.length() - 1);
                    } else {
                        sb.append(value);
                    }
                    entry = (LinkedEntry) entry.next;
                    // The separator is empty only before the first value.
                    str = ", ";
                }
                sb.append('}');
                return sb.toString();
            }
            default: {
                return super.toString();
            }
        }
    }
}
