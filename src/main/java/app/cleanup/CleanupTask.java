/*
 * A single call with no arguments and no result; each implementation decides what it releases.
 */
package app.cleanup;

/** Releases one resource when called. */
public interface CleanupTask {
    void cleanup();
}
