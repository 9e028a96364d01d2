/*
 * Creates typed PhenotypeFlag instances bound to this factory's source. A flag reads its raw
 * string from that source, and the parse method of the flag's subclass turns it into a value.
 */
package app.data;

import android.util.Log;

import text.Formatter;

/** <p>Defines flags read from one {@link FlagSource}.</p> */

public final class FlagFactory {
    public final FlagSource source;

    public FlagFactory(FlagSource source) {
        this.source = source;
    }

    public final PhenotypeFlag<Boolean> booleanFlag(String name, boolean defaultValue) {
        return new BooleanFlag(this, name, Boolean.valueOf(defaultValue));
    }

    public final PhenotypeFlag<Long> longFlag(String name, long defaultValue) {
        return new PhenotypeFlag<Long>(this, name, Long.valueOf(defaultValue)) {
            @Override
            public final Object parse(Object obj) {
                String str = (String) obj;
                try {
                    return Long.valueOf(Long.parseLong(str));
                } catch (NumberFormatException unused) {
                    String name = getName();
                    Log.e("PhenotypeFlag",
                            Formatter.concat(new StringBuilder(String.valueOf(name).length() + 25 + str.length()), "Invalid long value for ", name, ": ", str));
                    return null;
                }
            }
        };
    }
}
