// Stand-in for the Sentry Flutter plugin's replay callbacks into the Flutter side.
package io.sentry.flutter;

public interface ReplayRecorderCallbacks {
  void replayConfigChanged(int width, int height, int frameRate);
}
