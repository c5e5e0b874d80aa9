/*
 * Component names for two activities in this app's own package, built once when the class first
 * loads.
 */
package app.bridge;

import android.content.ComponentName;

public abstract class Components {
    public static final ComponentName MAIN_ACTIVITY;
    public static final ComponentName TEMP_ACTIVITY;

    static {
        // This calls AppContext.packageName(), so touching this class before
        // AppContext.application is set fails class initialisation.
        MAIN_ACTIVITY = new ComponentName(AppContext.packageName(), "com.follow.clash.MainActivity");
        TEMP_ACTIVITY = new ComponentName(AppContext.packageName(), "com.follow.clash.TempActivity");
    }
}
