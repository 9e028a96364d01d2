package app.data;

public final class SuppressingStrategy extends SuppressionStrategy {
    // Attaches the second throwable to the first as suppressed.
    @Override
    public final void o(Throwable th, Throwable th2) {
        th.addSuppressed(th2);
    }
}
