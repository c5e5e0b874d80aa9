/*
 * Reports current wall-clock milliseconds since the epoch; kind is stored but getTime never reads
 * it.
 */
package timing;

public class WallClock {
    public final int kind;

    public WallClock(int kind) {
        this.kind = kind;
    }

    public long getTime() {
        return System.currentTimeMillis();
    }
}
