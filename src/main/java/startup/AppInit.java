package startup;

import android.content.Context;

/** One-time start-up: the first call keeps the application context. */
public final class AppInit {
    public static volatile boolean initialized;
    public static Context context;

    private AppInit() {
    }

    public static synchronized void initialize(Context c) {
        if (!initialized) {
            context = c.getApplicationContext();
            initialized = true;
        }
    }
}
