/*
 * Holds two extension schemas: the lite one, which is always present, and the full one, which is
 * loaded reflectively from the full protobuf runtime.
 */
package app.data;

public final class ExtensionSchemas {
    public static final ExtensionSchema<?> fullSchema;
    public static final ExtensionSchema<?> liteSchema = new LiteSchema();

    static {
        ExtensionSchema extensionSchema = null;
        try {
            extensionSchema = (ExtensionSchema) Class.forName("com.google.protobuf.ExtensionSchemaFull").getDeclaredConstructor().newInstance();
        } catch (Exception unused) {
            // full runtime not available
        }
        // Stays null when the full-runtime class is absent or constructing it throws any
        // exception.
        fullSchema = extensionSchema;
    }
}
