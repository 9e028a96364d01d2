package app.data;

public final class NoOpSuppressionStrategy extends SuppressionStrategy {
    // Discards the suppressed throwable.
    @Override
    public final void o(Throwable th, Throwable th2) {
    }
}
