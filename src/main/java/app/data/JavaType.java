package app.data;

/** <p>The Java type that holds a field's values.</p> */

public enum JavaType {
    /**
     * BYTE_STRING holds raw bytes and STRING holds text, so the two are not interchangeable.
     */
    INT, LONG, FLOAT, DOUBLE, BOOLEAN, STRING, BYTE_STRING, ENUM, MESSAGE
}
