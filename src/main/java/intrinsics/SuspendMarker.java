package intrinsics;

/** The value a suspending call returns when it suspended; one object under every marker name. */
public enum SuspendMarker implements SuspensionMarker {
    COROUTINE_SUSPENDED, UNDECIDED, RESUMED
}
