package continuations;

import kotlin.coroutines.Continuation;

/** The project's continuation; failures travel as kotlin.Result.Failure. */
public interface Resumable extends Continuation<Object> {
}
