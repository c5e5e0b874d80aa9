// Stand-in for the Sentry SDK's file utilities.
package io.sentry.util;

import java.io.File;

public final class a_2 {
  // Deletes f and everything under it; true when nothing is left.
  public static boolean g(File f) {
    if (f == null || !f.exists()) return true;
    File[] children = f.listFiles();
    if (children != null) {
      for (File child : children) g(child);
    }
    return f.delete();
  }

  // Called on a caught error before it is logged; nothing to do here.
  public static void t(Throwable e) {}
}
