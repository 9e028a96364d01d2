package app.signals;

/**
 * <p>Turns the timestamps of a stream into the player's time: a timestamp plus {@code offset}.
 * Each value is {@link #UNSET} while it is not known; read them while holding this object's lock.</p>
 */

public final class TimeAdjuster {
    /**
     * Long.MIN_VALUE + 1. Test it with ==, since arithmetic on it yields a meaningless time.
     */
    public static final long UNSET = -9223372036854775807L;

    /** The last timestamp seen, before adjustment. */
    public long lastTimestamp = UNSET;
    public long offset = UNSET;
    private final long firstTimestamp;

    public TimeAdjuster(long firstTimestamp) {
        this.firstTimestamp = firstTimestamp;
    }

    public synchronized long firstTimestamp() {
        return firstTimestamp;
    }

    public synchronized long currentOffset() {
        // Returns UNSET until the offset is known.
        return offset;
    }
}
