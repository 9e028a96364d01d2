package app.data;

public final class LiteSchema extends ExtensionSchema {

    @Override
    public final boolean isSupported(MessageLite messageLite) {
        return messageLite instanceof ExtendableMessage;
    }

    @Override
    public final FieldSet getExtensions(Object obj) {
        FieldSet fieldSet = ((ExtendableMessage) obj).extensions;
        return fieldSet;
    }

    @Override
    public final void makeImmutable(Object obj) {
        FieldSet fieldSet = ((ExtendableMessage) obj).extensions;
        fieldSet.makeImmutable();
    }
}
