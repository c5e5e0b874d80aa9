package camera.futures;

import concurrent.PendingResult;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;

public final class FutureUtil {
    private FutureUtil() {
    }

    public static PendingResult immediateFuture(Object value) {
        Result result = new Result();
        result.complete(value);
        return result;
    }

    static final class Result extends CompletableFuture implements PendingResult {
        @Override
        public void addListener(Runnable listener, Executor executor) {
            whenComplete((v, t) -> executor.execute(listener));
        }
    }
}
