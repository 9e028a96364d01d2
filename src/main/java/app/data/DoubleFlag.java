/*
 * Parses a flag's text into a Double with Double.parseDouble. Malformed text is logged and gives
 * null instead of throwing.
 */
package app.data;

import android.util.Log;

import text.Formatter;

public final class DoubleFlag extends PhenotypeFlag<Double> {
    @Override
    public final Object parse(Object obj) {
        String str = (String) obj;
        try {
            return Double.valueOf(Double.parseDouble(str));
        } catch (NumberFormatException unused) {
            String name = getName();
            int length = String.valueOf(name).length();
            int length2 = str.length();
            Log.e("PhenotypeFlag",
                    Formatter.concat(new StringBuilder(length + 27 + length2), "Invalid double value for ", name, ": ", str));
            return null;
        }
    }

    public DoubleFlag(FlagFactory factory, Double defaultValue) {
        // Every instance uses this fixed flag name; only the factory and default vary.
        super(factory, "measurement.test.double_flag", defaultValue);
    }
}
