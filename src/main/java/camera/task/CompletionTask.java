/*
 * Runs a wrapped step, so a Runnable can be passed where a task is expected.
 */
package camera.task;

/** The step run when a future succeeds. */
public class CompletionTask implements Runnable {
    public final Runnable step;

    public CompletionTask(Runnable step) {
        this.step = step;
    }

    @Override
    public void run() {
        step.run();
    }
}
