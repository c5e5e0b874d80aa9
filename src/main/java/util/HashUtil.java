/*
 * Holds one step of a string-hash accumulation.
 */
package util;

public final class HashUtil {
    /** One step of the 31-multiplier hash chain: (acc + value's hash) * multiplier. */
    public static int accumulate(String value, int acc, int multiplier) {
        // Overflow wraps silently, and a null value throws NullPointerException. Example: acc 1,
        // hash of "a" 97 and multiplier 31 give 3038.
        return (acc + value.hashCode()) * multiplier;
    }
}
