package format;

/** <p>Joins a text and a number in a builder of the given capacity.</p> */

public final class Formatter {
    private Formatter() {
    }

    public static String format(int capacity, String prefix, int value) {
        return new StringBuilder(capacity).append(prefix).append(value).toString();
    }
}
