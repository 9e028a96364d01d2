package format;

/** <p>Joins texts and numbers in turn in a builder of the given capacity.</p> */

public final class Formatter {
    private Formatter() {
    }

    public static String format(int capacity, String prefix, int value) {
        // Capacity only sizes the first buffer; longer text still fits. E.g. (8, "id=", 5) gives
        // "id=5".
        return new StringBuilder(capacity).append(prefix).append(value).toString();
    }

    public static String format(int capacity, String prefix, int value, String separator, int value2) {
        return new StringBuilder(capacity).append(prefix).append(value).append(separator).append(value2).toString();
    }
}
