package app.signals;

/** <p>What the ads client shares process-wide; the caller sets the flag reader.</p> */

public final class AdClientRegistry {
    public static final AdClientRegistry instance = new AdClientRegistry();

    /**
     * Volatile, so a reader set on one thread is seen everywhere; null until set.
     */
    public volatile FlagReader flagReader;
}
