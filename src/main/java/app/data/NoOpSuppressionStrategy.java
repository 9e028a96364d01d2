/*
 * Suppression strategy whose addSuppressed does nothing, so neither throwable changes.
 */
package app.data;

public final class NoOpSuppressionStrategy extends SuppressionStrategy {
    // Discards the suppressed throwable.
    @Override
    public final void addSuppressed(Throwable throwable, Throwable suppressed) {
    }
}
