/*
 * Lite protocol-buffer message with enabled, label, sample-rate, description and category fields,
 * whose presence is tracked as bits in bitField0_. A default instance is created and registered
 * when the class loads, and both static accessors return it.
 */
package app.data;

public final class ProbeConfig extends GeneratedMessageLite<ProbeConfig, ProbeConfigBuilder> implements MessageHolder {
    private static final ProbeConfig DEFAULT_INSTANCE;
    /**
     * Presence bits are 1 for sample rate, 2 for enabled, 4 for label, 8 for category and 0x10 for
     * description.
     */
    private int bitField0_;
    private boolean enabled_;
    private String label_ = "";
    private int sampleRate_;
    private String description_ = "";
    private String category_ = "";

    public final int getSampleRate() {
        // The raw stored number is passed through Synthetic.reflectVersion, and a result of 0 is
        // reported as 1, so callers never see 0.
        int reflectVersion = Synthetic.reflectVersion(this.sampleRate_);
        return reflectVersion == 0 ? 1 : reflectVersion;
    }

    public static ProbeConfig getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static ProbeConfig defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Dispatches by code: 1 returns byte 1, 3 the message info carrying the sample-rate verifier,
     * 4 a new config, 5 a new builder and 6 the default instance; any other code returns null.
     */
    @Override
    public final Object dynamicMethod(int i, Object obj, Object obj2) {
        int i2 = i - 1;
        if (i2 == 0) {
            return (byte) 1;
        }
        if (i2 != 2) {
            return i2 != 3 ? i2 != 4 ? i2 != 5 ? null : DEFAULT_INSTANCE : new ProbeConfigBuilder() : new ProbeConfig();
        }
        return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", SampleRateVerifier.VERIFIER, "", "", "", ""});
    }

    public final boolean hasDescription() {
        return (this.bitField0_ & 0x10) != 0;
    }

    public final String getDescription() {
        return this.description_;
    }

    public final boolean hasSampleRate() {
        return (this.bitField0_ & 1) != 0;
    }

    public final boolean hasEnabled() {
        return (this.bitField0_ & 2) != 0;
    }

    public final boolean getEnabled() {
        return this.enabled_;
    }

    public final boolean hasLabel() {
        return (this.bitField0_ & 4) != 0;
    }

    public final String getLabel() {
        return this.label_;
    }

    public final boolean hasCategory() {
        return (this.bitField0_ & 8) != 0;
    }

    public final String getCategory() {
        return this.category_;
    }

    static {
        ProbeConfig probeConfig = new ProbeConfig();
        DEFAULT_INSTANCE = probeConfig;
        GeneratedMessageLite.registerDefaultInstance(ProbeConfig.class, probeConfig);
    }

}
