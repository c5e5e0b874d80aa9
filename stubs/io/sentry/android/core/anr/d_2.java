// Stand-in for the Sentry SDK's ANR profile manager: owns the open profile file.
package io.sentry.android.core.anr;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

public class d_2 implements Closeable {
  public final RandomAccessFile file;

  public d_2(File profile) throws IOException {
    file = new RandomAccessFile(profile, "rw");
  }

  @Override
  public void close() throws IOException {
    file.close();
  }
}
