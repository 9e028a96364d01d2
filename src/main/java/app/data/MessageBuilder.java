package app.data;

/**
 * <p>The one builder base. It writes into {@code instance}; {@link #build} freezes and hands that message
 * on, and the next write first calls {@link #copyOnWrite} so that a built message never changes.</p>
 */

public abstract class MessageBuilder<MessageType extends GeneratedMessageLite<MessageType, BuilderType>, BuilderType extends MessageBuilder<MessageType, BuilderType>> {
    private final MessageType defaultInstance;
    public MessageType instance;
    public boolean isBuilt;

    @SuppressWarnings("unchecked")
    protected MessageBuilder(MessageType defaultInstance) {
        this.defaultInstance = defaultInstance;
        // Operation 4 gives a fresh mutable message, so the builder never writes into the shared
        // default.
        this.instance = (MessageType) defaultInstance.dynamicMethod(4, null, null);
    }

    @SuppressWarnings("unchecked")
    public final void copyOnWrite() {
        // Copies into a fresh instance, so a message already handed out by build keeps its
        // contents.
        MessageType copy = (MessageType) this.defaultInstance.dynamicMethod(4, null, null);
        copy.mergeFrom(this.instance);
        this.instance = copy;
    }

    public final MessageType build() {
        // A second build with no writes in between returns the same frozen instance.
        if (!this.isBuilt) {
            this.instance.makeImmutable();
            this.isBuilt = true;
        }
        return this.instance;
    }
}
