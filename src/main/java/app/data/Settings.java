/*
 * Protocol-buffer-lite message with an id, a name, three boolean flags and a nested ProbeConfig,
 * plus a bit field marking which of name and nested are present. Accessors read fields directly,
 * and getNested substitutes ProbeConfig's default instance when none is set.
 */
package app.data;

public final class Settings extends GeneratedMessageLite<Settings, ConfigBuilder> implements MessageHolder {
    private static final Settings DEFAULT_INSTANCE = new Settings();
    /**
     * Bit 1 reports nested as present and bit 2 the name; a value of 3 means both are set.
     */
    private int bitField;
    private boolean enabled;
    private int id;
    private ProbeConfig nested;
    private boolean pinned;
    private boolean visible;
    private String name = "";

    public static ConfigBuilder newBuilder() {
        return DEFAULT_INSTANCE.newBuilderForType();
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(Settings.class, DEFAULT_INSTANCE);
    }

    // Generated-message operations, selected by index.
    @Override
    public final Object dynamicMethod(int i, Object obj, Object obj2) {
        // The index is shifted by one: 1 gives byte 1, 3 message info with seven entries, 4 a new
        // Settings, 5 a ConfigBuilder, 6 the default instance; 2 and others give null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                return null;
            case 2:
                Object[] objArr = {"", "", "", "", "", "", ""};
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objArr);
            case 3:
                return new Settings();
            case 4:
                return new ConfigBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }

    public final boolean hasNested() {
        return (this.bitField & 1) != 0;
    }

    public final ProbeConfig getNested() {
        ProbeConfig config = this.nested;
        return config == null ? ProbeConfig.getDefaultInstance() : config;
    }

    public final int getId() {
        return this.id;
    }

    public final String getName() {
        return this.name;
    }

    public final boolean isEnabled() {
        return this.enabled;
    }

    public final boolean isVisible() {
        return this.visible;
    }

    public final boolean hasNameSet() {
        return (this.bitField & 2) != 0;
    }

    public final boolean isPinned() {
        return this.pinned;
    }

    public static Settings getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void setName(Settings settings, String name) {
        // Marks the name as set before storing it; nothing in this class clears bit 2, so
        // hasNameSet stays true afterwards.
        settings.bitField |= 2;
        settings.name = name;
    }
}
