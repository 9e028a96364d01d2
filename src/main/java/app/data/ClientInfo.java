/*
 * Defines a protobuf-lite message that holds an app id and an app version, both defaulting to
 * empty strings. A single default instance is created and registered with the GeneratedMessageLite
 * runtime when the class loads. dynamicMethod then hands that runtime the message info, fresh
 * instances, builders or the default, depending on the operation index.
 */
package app.data;

public final class ClientInfo extends GeneratedMessageLite<ClientInfo, ClientInfoBuilder> implements MessageHolder {
    private static final ClientInfo DEFAULT_INSTANCE;
    private int bitField;
    private String appId_ = "";
    private String appVersion_ = "";

    static {
        ClientInfo defaultInstance = new ClientInfo();
        DEFAULT_INSTANCE = defaultInstance;
        // Registering in the static initializer makes the default available by class before any
        // instance or builder is requested.
        GeneratedMessageLite.registerDefaultInstance(ClientInfo.class, defaultInstance);
    }

    // Answers the protobuf-lite runtime's requests by operation index.
    @Override
    public final Object dynamicMethod(int i, Object obj, Object obj2) {
        // Shifts the one-based operation index to zero-based cases; for example, i = 4 reaches
        // case 3 and returns a new empty message, and any index outside 1 to 6 returns null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] objArr = new Object[3];
                objArr[0] = "";
                objArr[1] = "";
                objArr[2] = "";
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objArr);
            case 3:
                return new ClientInfo();
            case 4:
                return new ClientInfoBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public static ClientInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final String getAppId() {
        return this.appId_;
    }

    public final String getAppVersion() {
        return this.appVersion_;
    }
}
