/*
 * Extension schema for lite messages: only ExtendableMessage instances qualify, and their
 * extensions field set is read and frozen directly.
 */
package app.data;

public final class LiteSchema extends ExtensionSchema {

    @Override
    public final boolean isSupported(MessageLite messageLite) {
        return messageLite instanceof ExtendableMessage;
    }

    @Override
    public final FieldSet getExtensions(Object obj) {
        return ((ExtendableMessage) obj).extensions;
    }

    @Override
    public final void makeImmutable(Object obj) {
        ((ExtendableMessage) obj).extensions.makeImmutable();
    }
}
