package app.signals;

/** <p>The feature flags the code reads.</p> */

public final class FeatureFlags {
    /** TRUE: session-manager calls go to the primary delegate, else to the fallback. */
    public static final FeatureFlag usePrimaryDelegate = new FeatureFlag("use_primary_delegate");

    /**
     * Holds constants only; the private constructor prevents instances.
     */
    private FeatureFlags() {
    }
}
