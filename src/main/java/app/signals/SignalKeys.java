package app.signals;

/** <p>Keys of the settings in {@link ConfigRoot#settings}.</p> */

public final class SignalKeys {
    /** How long a signal fetch may take, in milliseconds (a Long). */
    public static final String FETCH_TIMEOUT = "fetch_timeout";

    /**
     * Holds key names only; the private constructor prevents instances.
     */
    private SignalKeys() {
    }
}
