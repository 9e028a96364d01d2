package app.data;

/** <p>An entry of an {@link EventBundle}; the files give it no fields of its own.</p> */

public final class BundleEntry extends GeneratedMessageLite implements MessageHolder {
    private static final BundleEntry DEFAULT_INSTANCE = new BundleEntry();

    static {
        GeneratedMessageLite.registerDefaultInstance(BundleEntry.class, DEFAULT_INSTANCE);
    }

    public static BundleEntry getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    // Answers the protobuf-lite runtime's requests by operation index.
    @Override
    public final Object dynamicMethod(int i, Object obj, Object obj2) {
        // The runtime numbers operations from 1, so case 0 answers operation 1 (is-initialized)
        // and always gives 1.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                // The info is empty because the entry has no fields to describe.
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
            case 3:
                return new BundleEntry();
            case 5:
                // Every request for the default gets this one shared instance.
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
