// Stand-in for Apache Tika's total counter of a pipes iterator.
package org.apache.tika.pipes.pipesiterator;

public interface TotalCounter {
  void startTotalCount();

  TotalCountResult getTotalCount();
}
