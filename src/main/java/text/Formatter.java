package text;

/** <p>Appends the given parts to a builder sized by the caller and gives back the whole text.</p> */

public final class Formatter {
    private Formatter() {
    }

    /**
     * Appends to the caller's builder, so any text already in it starts the result.
     */
    public static String concat(StringBuilder sb, String... parts) {
        for (String part : parts) {
            sb.append(part);
        }
        return sb.toString();
    }
}
