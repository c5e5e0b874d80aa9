/*
 * A Resumable subtype that declares no further methods.
 */
package suspend;

public interface SuspendContinuation extends continuations.Resumable {
}
