package app.data;

public final class SuppressingStrategy extends SuppressionStrategy {
    // Attaches the second throwable to the first as suppressed.
    @Override
    public final void addSuppressed(Throwable throwable, Throwable suppressed) {
        throwable.addSuppressed(suppressed);
    }
}
