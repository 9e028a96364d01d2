/*
 * Parses a flag's text into a Boolean by matching it against shared true and false patterns. Text
 * that matches neither is logged and gives null.
 */
package app.data;

import android.util.Log;

import text.Formatter;

public final class BooleanFlag extends PhenotypeFlag<Boolean> {

    public BooleanFlag(FlagFactory factory, String name, Boolean defaultValue) {
        super(factory, name, defaultValue);
    }

    @Override
    public final Object parse(Object obj) {
        CharSequence charSequence = (CharSequence) obj;
        // The true pattern is tried first, so text matching both patterns yields TRUE.
        if (BooleanPatterns.TRUE_PATTERN.matcher(charSequence).matches()) {
            return Boolean.TRUE;
        }
        if (BooleanPatterns.FALSE_PATTERN.matcher(charSequence).matches()) {
            return Boolean.FALSE;
        }
        String name = this.getName();
        int nameLength = String.valueOf(name).length();
        String text = (String) charSequence;
        int textLength = text.length();
        // The 28 extra characters cover the fixed text ("Invalid boolean value for " is 26, ": "
        // is 2); for example, name "x" and text "maybe" give a capacity of 1 + 28 + 5 = 34.
        String message = Formatter.concat(new StringBuilder(nameLength + 28 + textLength),
                "Invalid boolean value for ", name, ": ", text);
        Log.e("PhenotypeFlag", message);
        // An unparseable value gives null rather than an exception.
        return null;
    }
}
