// Stand-in for Firebase Crashlytics: keeps the collection setting, reports nothing.
package com.google.firebase.crashlytics;

public class FirebaseCrashlytics {
    private static FirebaseCrashlytics instance;
    public volatile boolean collectionEnabled;

    public static synchronized FirebaseCrashlytics getInstance() {
        if (instance == null) {
            instance = new FirebaseCrashlytics();
        }
        return instance;
    }

    public void setCrashlyticsCollectionEnabled(boolean enabled) {
        // Only kept in memory; Crashlytics persists this setting across app launches.
        collectionEnabled = enabled;
    }
}
