// Stand-in for Firebase's ExecutorsRegistrar: lazily built shared scheduled executors.
package com.google.firebase.concurrent;

import components.LazyInstance;

import java.util.concurrent.Executors;

/**
 * Plain scheduled pools, unlike Firebase's named, prioritized threads.
 */
public class ExecutorsRegistrar {
    public static final LazyInstance a = new LazyInstance(() -> Executors.newScheduledThreadPool(2));
    public static final LazyInstance b = new LazyInstance(() -> Executors.newScheduledThreadPool(4));
    public static final LazyInstance c = new LazyInstance(() -> Executors.newScheduledThreadPool(1));
}
