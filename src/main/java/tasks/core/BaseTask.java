package tasks.core;

/** A task as the crash-report code names it. */
public class BaseTask extends tasks.TaskResult {
}
