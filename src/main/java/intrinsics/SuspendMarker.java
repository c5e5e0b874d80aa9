package intrinsics;

/** The one suspension marker of project suspend functions. */
public enum SuspendMarker implements suspension.SuspendMarker {
    COROUTINE_SUSPENDED,
    UNDECIDED,
    RESUMED
}
