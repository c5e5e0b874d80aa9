/*
 * Turns an input into a pending result and may throw while doing so.
 */
package camera.futures;

import concurrent.PendingResult;

public interface AsyncTransform {
    PendingResult apply(Object input) throws Exception;
}
