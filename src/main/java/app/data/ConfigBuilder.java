/*
 * Builder for Settings messages; both constructors seed it with the shared default Settings
 * instance.
 */
package app.data;

import app.signals.ConfigOptions;

public final class ConfigBuilder extends MessageBuilder<Settings, ConfigBuilder> {

    public ConfigBuilder() {
        super(Settings.getDefaultInstance());
    }

    public ConfigBuilder(ConfigOptions configOptions) {
        super(Settings.getDefaultInstance());
    }
}
