/*
 * Publishes the running Application instance to AppContext.application once the framework's
 * onCreate has run.
 */
package com.follow.clash;

import app.bridge.AppContext;

public class Application extends android.app.Application {
    @Override
    public void onCreate() {
        super.onCreate();
        AppContext.application = this;
    }
}
