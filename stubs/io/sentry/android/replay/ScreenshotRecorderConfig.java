// Stand-in for the Sentry SDK's replay recorder settings.
package io.sentry.android.replay;

/**
 * Sentry's config also carries scale factors and a bit rate.
 */
public final class ScreenshotRecorderConfig {
  private final int width, height, frameRate;

  public ScreenshotRecorderConfig(int width, int height, int frameRate) {
    this.width = width;
    this.height = height;
    this.frameRate = frameRate;
  }

  public int getRecordingWidth() { return width; }
  public int getRecordingHeight() { return height; }
  public int getFrameRate() { return frameRate; }
}
