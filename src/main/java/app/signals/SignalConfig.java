/*
 * Signal configuration type built from codes, rules, priorities, nested data and a fallback.
 */
package app.signals;

public final class SignalConfig {
    public SignalConfig(int[] codes, SignalRule[] rules, int[] priorities, int[][][] data, SignalRule fallback) {
    }

}
