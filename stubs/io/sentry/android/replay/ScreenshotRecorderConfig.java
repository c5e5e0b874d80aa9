// Stand-in for the Sentry SDK's replay recorder settings.
package io.sentry.android.replay;

public final class ScreenshotRecorderConfig {
  public final int width, height, frameRate, bitRate;
  public final float scaleX, scaleY;

  public ScreenshotRecorderConfig(int width, int height, float scaleX, float scaleY, int frameRate, int bitRate) {
    this.width = width;
    this.height = height;
    this.scaleX = scaleX;
    this.scaleY = scaleY;
    this.frameRate = frameRate;
    this.bitRate = bitRate;
  }

  public int getRecordingWidth() { return width; }
  public int getRecordingHeight() { return height; }
  public int getFrameRate() { return frameRate; }
  public int getBitRate() { return bitRate; }
}
