// Stand-in for the app's native core bridge (its native library cannot be had here): records the suspended flag.
package com.follow.clash.core;

public final class Core {
    public static final Core INSTANCE = new Core();
    public volatile boolean isSuspended;

    private Core() {
    }

    public void suspended(boolean value) {
        isSuspended = value;
    }
}
