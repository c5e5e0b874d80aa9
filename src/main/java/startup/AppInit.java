/*
 * Only the first call stores a context, and later calls leave it unchanged. Storing the
 * application context avoids holding on to an Activity.
 */
package startup;

import android.content.Context;

/** One-time start-up: the first call keeps the application context. */
public final class AppInit {
    public static Context context;

    private AppInit() {
    }

    public static synchronized void initialize(Context c) {
        if (context == null) {
            context = c.getApplicationContext();
        }
    }
}
