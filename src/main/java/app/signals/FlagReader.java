package app.signals;

/** <p>Reads a feature flag's current value; the caller hands it in.</p> */

public interface FlagReader {
    /**
     * Returns Object; callers cast it to the flag's type, such as Boolean.
     */
    Object read(FeatureFlag flag);
}
