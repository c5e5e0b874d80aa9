/*
 * Receives either a completed result or the error that ended it.
 */
package camera.futures;

public interface ResultCallback {
    void onComplete(Object result);

    void onErrorReceived(Throwable t);
}
