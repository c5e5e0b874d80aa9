/*
 * Keeps the reports waiting to be sent, a serial queue for report work, and the common executor.
 * startReportUpload drains storedReports in one step, runs each report on that executor, and
 * completes a BaseTask when done. ReportQueue chains submitted jobs so each one starts only after
 * the one before it. Both paths wrap their work with completing, so a RuntimeException fails the
 * task instead of escaping.
 */
package crashlytics;

import tasks.core.BaseTask;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

/** Stored crash reports (each an upload job), the report queue and the shared worker executor. */
public class ReportController {
    public final List storedReports = new ArrayList();
    public final ReportQueue reportQueue = new ReportQueue();
    public final Workers workers;

    public ReportController(Executor common) {
        workers = new Workers(common);
    }

    /** Sends every stored report on the common worker; the task is done when all have run. */
    public static BaseTask startReportUpload(ReportController controller) {
        BaseTask task = new BaseTask();
        controller.workers.common.execute(completing(task, () -> {
            List reports;
            // The copy and clear happen under the list's lock, but the reports run outside it. New
            // reports can be stored meanwhile; they wait for the next upload.
            synchronized (controller.storedReports) {
                reports = new ArrayList(controller.storedReports);
                controller.storedReports.clear();
            }
            // A RuntimeException here stops the loop and fails the task. The rest of the snapshot
            // has already been removed from storedReports.
            for (Object report : reports) ((Runnable) report).run();
        }));
        return task;
    }

    /** Runs job, then completes task with null, or with the job's RuntimeException. */
    static Runnable completing(BaseTask task, Runnable job) {
        return () -> {
            try {
                job.run();
                task.setResult(null);
            } catch (RuntimeException e) {
                task.setException(e);
            }
        };
    }

    public static class ReportQueue {
        private BaseTask tail;

        /** Runs job (null: nothing) on executor after the earlier queued work. */
        public synchronized BaseTask submit(Runnable job, Executor executor) {
            BaseTask previous = tail;
            BaseTask next = new BaseTask();
            Runnable step = completing(next, () -> {
                if (job != null) job.run();
            });
            // The first job runs at once. Later jobs start from the previous task's complete
            // listener, and the done argument is ignored, so a listener call runs the step
            // whatever the previous outcome was.
            if (previous == null) {
                executor.execute(step);
            } else {
                previous.addCompleteListener(executor, done -> step.run());
            }
            // tail moves under the same lock, so each submit chains onto the one before it.
            tail = next;
            return next;
        }
    }

    public static class Workers {
        public final Executor common;

        public Workers(Executor common) {
            this.common = common;
        }
    }
}
