// Stand-in for Apache Tika's external parser: feeds a document to an external process.
package org.apache.tika.parser.external;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class ExternalParser {
  public static void b(Process process, InputStream stream) {
    OutputStream stdin = process.getOutputStream();
    try {
      stream.transferTo(stdin);
    } catch (IOException ignored) {
      // the process may have stopped reading
    }
    try {
      stdin.close();
    } catch (IOException ignored) {
      // already closed
    }
  }
}
