package app.data;

/**
 * A strategy that attaches a suppressed throwable to another, {@code addSuppressed(throwable, suppressed)}:
 * {@link ThrowableSuppressor}, {@link SuppressingStrategy} or {@link NoOpSuppressionStrategy}.
 */
public abstract class SuppressionStrategy {
    /**
     * Implementations decide what attaching means; callers must not count on it happening.
     */
    public abstract void addSuppressed(Throwable throwable, Throwable suppressed);
}
