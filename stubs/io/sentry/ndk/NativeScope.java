// Stand-in for the native sentry-native scope library: keeps what it is given in memory.
package io.sentry.ndk;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps values in Java memory; the real methods are native calls into sentry-native.
 */
public final class NativeScope {
  public static volatile String[] trace;
  public static volatile String[] user;
  public static final List<String[]> breadcrumbs = new ArrayList<>();

  public static void nativeSetTrace(String traceId, String spanId) {
    trace = new String[] {traceId, spanId};
  }

  public static synchronized void nativeAddBreadcrumb(
      String level, String message, String category, String type, String timestamp, String data) {
    if (breadcrumbs.size() == 100) breadcrumbs.remove(0);
    breadcrumbs.add(new String[] {level, message, category, type, timestamp, data});
  }

  public static void nativeRemoveUser() {
    user = null;
  }

  public static void nativeSetUser(String id, String email, String ipAddress, String username) {
    user = new String[] {id, email, ipAddress, username};
  }

  public static synchronized void reset() {
    trace = null;
    user = null;
    breadcrumbs.clear();
  }
}
