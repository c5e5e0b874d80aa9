/*
 * Dispatches a finished PendingTask to one queued callback, chosen by the entry's role.
 * notify(task) reads the task's exception and canceled flag and picks a branch. Every user
 * callback runs through the entry's executor. CONTINUE entries settle their result task directly
 * on cancel or failure, and hand work to the executor only on success. setException, cancel and
 * the SuccessListener, FailureListener and CancelCallback methods all write to the same result
 * task, so a continuation's outcome ends up there.
 */
package tasks;

import java.util.concurrent.Executor;

import app.interop.RunnableTask;
import tasks.listener.FailureListener;
import tasks.listener.SuccessListener;

// A listener queued on a task, by role; a CONTINUE entry also forwards into its own result task.
public class TaskListener implements CancelCallback, SuccessListener, FailureListener {
    /**
     * Role codes for notify. Any value outside 0–3 falls to the default branch and acts as CANCEL.
     */
    static final int CONTINUE = 0, COMPLETE = 1, SUCCESS = 2, FAILURE = 3, CANCEL = 4;

    public final Executor executor;
    public final Object handler;
    public final Object listener;
    public final int role;
    /**
     * Only CONTINUE entries and entries used as listeners need it. The public CANCEL constructor
     * leaves it null.
     */
    public final TaskResult result;

    TaskListener(Executor executor, Object handler, Object listener, int role, TaskResult result) {
        this.executor = executor;
        this.handler = handler;
        this.listener = listener;
        this.role = role;
        this.result = result;
    }

    public TaskListener(Executor executor, CancelCallback callback) {
        this(executor, null, callback, CANCEL, null);
    }

    void notify(PendingTask task) {
        // Fetched once before the switch. Only the CONTINUE and FAILURE branches use it.
        Exception e = task.getException();
        switch (role) {
            case CONTINUE:
                // Cancellation is tested before the exception, so a canceled task cancels the
                // result even if it also holds an exception.
                if (task.isCanceled()) {
                    result.cancel();
                } else if (e != null) {
                    result.setException(e);
                } else {
                    executor.execute(new RunnableTask(task, this, 2));
                }
                return;
            case COMPLETE:
                // COMPLETE fires for every outcome, whether success, failure or cancel, with no
                // filtering here.
                executor.execute(new RunnableTask(task, this, 1));
                return;
            case SUCCESS:
                // getResult() is read inside the executor task, not at notify time, and only when
                // the task is neither canceled nor failed.
                if (!task.isCanceled() && e == null) {
                    executor.execute(() -> ((SuccessListener) listener).onSuccess(task.getResult()));
                }
                return;
            case FAILURE:
                if (e != null) {
                    // Only e is tested, so this also fires for a task that is both canceled and
                    // failed.
                    executor.execute(() -> ((FailureListener) listener).onFailure(e));
                }
                return;
            default:
                // The listener is invoked only if the task was canceled. Other outcomes are
                // ignored.
                if (task.isCanceled()) {
                    executor.execute(((CancelCallback) listener)::onCanceled);
                }
        }
    }

    public void setException(Exception e) {
        result.setException(e);
    }

    public void cancel() {
        result.cancel();
    }

    @Override
    public void onSuccess(Object value) {
        // Lets this entry act as another task's success listener, so that task's value flows into
        // result.
        result.setResult(value);
    }

    @Override
    public void onFailure(Exception e) {
        result.setException(e);
    }

    @Override
    public void onCanceled() {
        result.cancel();
    }
}
