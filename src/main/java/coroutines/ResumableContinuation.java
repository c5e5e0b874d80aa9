/*
 * Marker subtype of Resumable that adds no members.
 */
package coroutines;

public interface ResumableContinuation extends continuations.Resumable {
}
