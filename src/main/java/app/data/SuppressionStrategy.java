package app.data;

/**
 * Stands in for the obfuscated outside class {@code androidx.activity.result.d_2}: a strategy that attaches a
 * suppressed throwable to another, {@code o(throwable, suppressed)}.
 */
public abstract class SuppressionStrategy {
    public abstract void o(Throwable th, Throwable th2);
}
