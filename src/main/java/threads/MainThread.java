/*
 * Throws IllegalStateException unless the calling thread's Looper is the main Looper. A thread
 * with no Looper also fails.
 */
package threads;

import android.os.Looper;

public final class MainThread {
    private MainThread() {
    }

    public static void ensure() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Must be called on the main thread");
        }
    }
}
