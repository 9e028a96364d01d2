package app.data;

/** <p>Describes an extension field of an {@link ExtendableMessage}: its number, type and whether it is packed.</p> */

public final class ExtensionDescriptor implements FieldDescriptor<ExtensionDescriptor> {
    private final int number;
    private final FieldType type;
    private final boolean isPacked;

    public ExtensionDescriptor(int number, FieldType type, boolean isPacked) {
        this.number = number;
        this.type = type;
        this.isPacked = isPacked;
    }

    @Override
    public int compareTo(ExtensionDescriptor other) {
        // Orders by field number only, so two descriptors with the same number but different types
        // compare as equal.
        return Integer.compare(this.number, other.number);
    }

    @Override
    public FieldType getFieldType() {
        return this.type;
    }

    @Override
    public boolean isPacked() {
        return this.isPacked;
    }

    @Override
    public int getNumber() {
        return this.number;
    }
}
