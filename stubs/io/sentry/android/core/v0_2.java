// Stand-in for the Sentry SDK's shake detector: accelerometer readings above a threshold call the listener.
package io.sentry.android.core;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Handler;
import android.os.HandlerThread;
import io.sentry.ILogger;
import io.sentry.SentryLevel;

public final class v0_2 implements SensorEventListener {
  public ILogger f;
  public volatile t0 a;
  SensorManager manager;
  Sensor sensor;
  HandlerThread thread;
  boolean started, closed;

  public synchronized void b(Context ctx) {
    if (started || closed) return;
    started = true;
    SensorManager m = (SensorManager) ctx.getSystemService(Context.SENSOR_SERVICE);
    Sensor s = m != null ? m.getDefaultSensor(Sensor.TYPE_ACCELEROMETER) : null;
    if (s == null) return;
    manager = m;
    sensor = s;
    thread = new HandlerThread("SentryShakeDetector");
    thread.start();
  }

  public synchronized void c() {
    if (sensor == null) {
      if (f != null) f.q(SentryLevel.WARNING, "No accelerometer, shake detection is off.");
      return;
    }
    manager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_NORMAL, new Handler(thread.getLooper()));
  }

  public synchronized void d() {
    if (sensor != null) manager.unregisterListener(this);
  }

  public synchronized void close() {
    d();
    closed = true;
    if (thread != null) thread.quitSafely();
  }

  @Override
  public void onSensorChanged(SensorEvent event) {
    float x = event.values[0], y = event.values[1], z = event.values[2];
    t0 listener = a;
    if (listener != null && Math.sqrt(x * x + y * y + z * z) / SensorManager.GRAVITY_EARTH > 2.7) listener.b();
  }

  @Override
  public void onAccuracyChanged(Sensor sensor, int accuracy) {}
}
