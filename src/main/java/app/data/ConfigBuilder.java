package app.data;

import app.signals.ConfigOptions;

public final class ConfigBuilder extends GeneratedBuilder<Settings, ConfigBuilder> {

    public ConfigBuilder() {
        super(Settings.getDefaultInstance());
    }

    public ConfigBuilder(ConfigOptions configOptions) {
        super(Settings.getDefaultInstance());
    }
}
