package suspension;

public interface SuspendMarker {
    intrinsics.SuspendMarker COROUTINE_SUSPENDED = intrinsics.SuspendMarker.COROUTINE_SUSPENDED;
}
