package intrinsics;

public interface SuspensionMarker {
    SuspensionMarker COROUTINE_SUSPENDED = SuspendMarker.COROUTINE_SUSPENDED;
}
