// Stands in for the Google Mobile Ads request (obfuscated name) and its builder `a_2`.
package a2;

public class d_2 {
    public d_2(a_2 builder) {
    }

    public static class a_2 {
    }
}
