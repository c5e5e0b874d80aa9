// Stand-in for Apache Tika's async processor: polls the total document count.
package org.apache.tika.pipes.async;

import java.util.function.Consumer;
import org.apache.tika.pipes.pipesiterator.TotalCountResult;
import org.apache.tika.pipes.pipesiterator.TotalCounter;

public class AsyncProcessor {
  public volatile Consumer<TotalCountResult> reporter = r -> {};

  public static void a(AsyncProcessor p, TotalCounter c) {
    c.startTotalCount();
    TotalCountResult.STATUS status = c.getTotalCount().getStatus();
    try {
      while (status == TotalCountResult.STATUS.NOT_COMPLETED) {
        Thread.sleep(500);
        TotalCountResult result = c.getTotalCount();
        p.reporter.accept(result);
        status = result.getStatus();
      }
    } catch (InterruptedException e) {
      // stop polling
    }
  }
}
