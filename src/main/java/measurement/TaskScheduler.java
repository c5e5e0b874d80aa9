package measurement;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class TaskScheduler {
    public final Executor executor;

    public TaskScheduler(Executor executor) {
        this.executor = executor;
    }

    public TaskScheduler() {
        this(Executors.newSingleThreadExecutor());
    }

    public void post(Runnable r) {
        executor.execute(r);
    }
}
