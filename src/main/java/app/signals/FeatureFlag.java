package app.signals;

/** <p>A feature flag, known to a {@link FlagReader} by its name.</p> */

public final class FeatureFlag {
    public final String name;

    public FeatureFlag(String name) {
        // Stored as given; nothing checks it for null or empty.
        this.name = name;
    }
}
