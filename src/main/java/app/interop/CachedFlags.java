/*
 * Holds one process-wide Boolean that stays null until code assigns it.
 */
package app.interop;

public abstract class CachedFlags {
    public static Boolean cachedResult;
}
