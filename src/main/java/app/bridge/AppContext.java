/*
 * Process-wide holder for the Application object and a shared coroutine scope, with
 * crash-reporting setup and small logging and package-name helpers. The static application field
 * must be assigned first. Until then packageName() fails its null check and initCrashlytics() does
 * nothing. When initCrashlytics() is enabled it looks up the current process name by matching its
 * pid and logs it.
 */
package app.bridge;

import coroutines.DispatcherSet;
import coroutines.ScopeFactory;
import coroutines.TaskScope;

import android.app.ActivityManager;
import android.content.Context;
import android.util.Log;

import com.follow.clash.Application;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import continuations.TaskContext;

import runtime.Checks;

import scopes.ScopeHolder;

import startup.AppInit;

public final class AppContext implements TaskScope {
    public static final AppContext INSTANCE = new AppContext();
    /**
     * Assigned from outside and null until then, which makes the helpers below fail or do nothing.
     */
    public static Application application;
    /**
     * Scope built on the shared dispatchers; context() exposes its context so AppContext itself
     * can act as a TaskScope.
     */
    public final ScopeHolder scope = ScopeFactory.create(DispatcherSet.shared);

    public static void initCrashlytics(boolean enabled) {
        Context context = application;
        if (context != null) {
            AppInit.initialize(context);
            FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(enabled);
            // The process-name lookup and log run only when collection is turned on; disabling
            // just sets the flag.
            if (enabled) {
                int myPid = android.os.Process.myPid();
                String processName = null;
                // The service, its process list, or a matching entry may each be missing, leaving
                // processName null, so the log can read "init crashlytics null".
                ActivityManager activityManager = context.getSystemService(ActivityManager.class);
                if (activityManager != null) {
                    Iterable<ActivityManager.RunningAppProcessInfo> runningAppProcesses = activityManager.getRunningAppProcesses();
                    if (runningAppProcesses != null) {
                        for (ActivityManager.RunningAppProcessInfo runningAppProcessInfo : runningAppProcesses) {
                            // Stops at the first entry whose pid equals this process's pid.
                            if (runningAppProcessInfo.pid == myPid) {
                                processName = runningAppProcessInfo.processName;
                                break;
                            }
                        }
                    }
                }
                logDebug("init crashlytics " + processName);
            }
        }
    }

    /**
     * Logs at debug level under a fixed tag; a null text fails the parameter check before anything
     * is logged.
     */
    public static void logDebug(String text) {
        Checks.notNullParameter(text, "text");
        Log.d("[FlClash]", text);
    }

    public static String packageName() {
        Context context = application;
        // Fails here if application has not been assigned yet.
        Checks.notNull(context);
        String packageName = context.getPackageName();
        Checks.notNullValue(packageName, "getPackageName(...)");
        return packageName;
    }

    @Override
    public TaskContext context() {
        return scope.context;
    }
}
