/*
 * Builds ProbeConfig messages, starting each builder from ProbeConfig's default instance.
 */
package app.data;

public final class ProbeConfigBuilder extends MessageBuilder<ProbeConfig, ProbeConfigBuilder> {

    public ProbeConfigBuilder() {
        super(ProbeConfig.getDefaultInstance());
    }
}
