// Stand-in for Apache Tika's total count result.
package org.apache.tika.pipes.pipesiterator;

public final class TotalCountResult {
  public enum STATUS { UNSUPPORTED, NOT_COMPLETED, COMPLETED, EXCEPTION }

  private final long total;
  private final STATUS status;

  public TotalCountResult(long total, STATUS status) {
    this.total = total;
    this.status = status;
  }

  public long getTotalCount() { return total; }
  public STATUS getStatus() { return status; }
}
