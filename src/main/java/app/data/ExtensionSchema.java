package app.data;

/** <p>Reaches the extensions of the messages a runtime supports.</p> */

public abstract class ExtensionSchema<T extends FieldDescriptor<T>> {
    public abstract boolean isSupported(MessageLite messageLite);

    /**
     * Takes Object, so checking the message type is left to each implementation.
     */
    public abstract FieldSet<T> getExtensions(Object obj);

    public abstract void makeImmutable(Object obj);
}
