package intrinsics;

/** The one suspension marker of project suspend functions. */
public enum SuspendMarker implements suspension.SuspendMarker, SuspensionMarker {
    COROUTINE_SUSPENDED
}
