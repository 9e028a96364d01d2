package androidx.fragment.app;

/**
 * <p>Stands in for the obfuscated string helper {@code androidx.fragment.app.c1_2} of the AndroidX fragment
 * library: joins text, number, text, number in a builder of the given capacity.</p>
 */

public final class c1_2 {
    private c1_2() {
    }

    public static String a(int capacity, String s1, int i1, String s2, int i2) {
        return new StringBuilder(capacity).append(s1).append(i1).append(s2).append(i2).toString();
    }
}
