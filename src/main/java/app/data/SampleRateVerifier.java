package app.data;

/** <p>Stands in ProbeConfig's message info for the values its sample rate may take ({@link Synthetic#reflectVersion}).</p> */

public final class SampleRateVerifier {
    /**
     * It holds no state, so all callers share this single instance.
     */
    public static final SampleRateVerifier VERIFIER = new SampleRateVerifier();

    private SampleRateVerifier() {
    }
}
