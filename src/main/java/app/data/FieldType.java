/*
 * Wire field types, each tied to the JavaType that holds its values. Several wire types share one
 * Java type: INT32, UINT32, FIXED32, SFIXED32 and SINT32 all map to INT, and GROUP and MESSAGE
 * both map to MESSAGE.
 */
package app.data;

/** <p>A field's type on the wire, with the Java type of its values.</p> */

public enum FieldType {
    DOUBLE(JavaType.DOUBLE),
    FLOAT(JavaType.FLOAT),
    INT64(JavaType.LONG),
    UINT64(JavaType.LONG),
    INT32(JavaType.INT),
    FIXED64(JavaType.LONG),
    FIXED32(JavaType.INT),
    BOOL(JavaType.BOOLEAN),
    STRING(JavaType.STRING),
    GROUP(JavaType.MESSAGE),
    MESSAGE(JavaType.MESSAGE),
    BYTES(JavaType.BYTE_STRING),
    UINT32(JavaType.INT),
    ENUM(JavaType.ENUM),
    SFIXED32(JavaType.INT),
    SFIXED64(JavaType.LONG),
    SINT32(JavaType.INT),
    SINT64(JavaType.LONG);

    public final JavaType javaType;

    FieldType(JavaType javaType) {
        this.javaType = javaType;
    }
}
