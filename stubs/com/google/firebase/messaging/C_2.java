// Stand-in for the messaging SDK's wakeful intents: the wake locks held per started intent.
package com.google.firebase.messaging;

import android.content.Intent;
import android.os.PowerManager;
import android.util.SparseArray;

public final class C_2 {
    public static final String EXTRA = "com.google.firebase.iid.WAKEFUL_INTENT";
    public static final SparseArray<PowerManager.WakeLock> a = new SparseArray<>();

    /** Releases the wake lock the intent was started with, if it names one. */
    public static void b(Intent intent) {
        int id = intent.getIntExtra(EXTRA, 0);
        if (id == 0) {
            return;
        }
        synchronized (a) {
            PowerManager.WakeLock lock = a.get(id);
            a.remove(id);
            if (lock != null && lock.isHeld()) {
                lock.release();
            }
        }
    }
}
