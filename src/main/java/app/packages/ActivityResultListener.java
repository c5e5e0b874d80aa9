package app.packages;

import coroutines.CoroutineLauncher;

import android.app.Activity;
import android.content.Intent;

import app.bridge.AppContext;

import plugin.ActivityResultHandler;

/**
 * Launches a {@link PluginTask} when request 1001 returns {@code RESULT_OK}.
 */
public final class ActivityResultListener implements ActivityResultHandler {

    public final AppPlugin host;

    public ActivityResultListener(AppPlugin host) {
        this.host = host;
    }

    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        // True is returned for every request code, so unrelated results are also reported as
        // handled.
        if (requestCode == 1001 && resultCode == Activity.RESULT_OK) {
            CoroutineLauncher.launch(AppContext.INSTANCE, null, new PluginTask(host, null, 0), 3);
        }
        return true;
    }
}
