package app.data;

/** <p>A message that carries extension fields beside its own, in a {@link FieldSet}.</p> */

public class ExtendableMessage implements MessageLite {
    /**
     * Each message gets its own empty set, so no two messages share extensions.
     */
    public FieldSet<ExtensionDescriptor> extensions = new FieldSet<>();
}
