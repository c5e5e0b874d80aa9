// Stand-in for the Sentry SDK's "finalize previous replay" task: removes earlier sessions' replay folders.
package io.sentry.android.replay;

import io.sentry.util.a_2;
import java.io.File;

public final class m_2 implements Runnable {
  public final File cacheDir;
  public final String currentReplayId;

  public m_2(File cacheDir, String currentReplayId) {
    this.cacheDir = cacheDir;
    this.currentReplayId = currentReplayId;
  }

  @Override
  public void run() {
    File[] dirs = cacheDir.listFiles();
    if (dirs == null) return;
    for (File dir : dirs) {
      if (dir.isDirectory() && dir.getName().startsWith("replay_") && !dir.getName().equals("replay_" + currentReplayId)) {
        a_2.g(dir);
      }
    }
  }
}
