package app.data;

public final class NoOpSuppressionStrategy extends androidx.activity.result.d_2 {
    // Discards the suppressed throwable.
    @Override
    public final void o(Throwable th, Throwable th2) {
    }
}
