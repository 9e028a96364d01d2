package app.data;

/** <p>Reads enum-valued fields stored as numbers.</p> */

public final class Synthetic {
    private Synthetic() {
    }

    /** Gives the sample rate a stored number names, or 0 when it names none. */
    public static int reflectVersion(int number) {
        // Zero and negative numbers give 0; e.g. 5 gives 5, -3 gives 0.
        return number > 0 ? number : 0;
    }
}
