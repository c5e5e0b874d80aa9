package tasks;

// The task that code completes itself (setResult, setException, cancel).
public class TaskResult extends PendingTask {
}
