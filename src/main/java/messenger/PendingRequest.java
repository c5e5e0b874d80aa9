/*
 * Pairs a request id with its TaskResult. fail passes the exception straight to that result's
 * setException.
 */
package messenger;

import tasks.TaskResult;

// One request sent to the remote messenger; its result completes when it is answered or fails.
public class PendingRequest {
    public final int requestId;
    public final TaskResult result = new TaskResult();

    public PendingRequest(int requestId) {
        this.requestId = requestId;
    }

    public void fail(RequestFailedException e) {
        result.setException(e);
    }
}
