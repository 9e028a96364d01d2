package app.data;

import java.util.regex.Pattern;

/** <p>The texts a boolean flag value may take.</p> */

public final class BooleanPatterns {
    /**
     * Anchored and case-insensitive, so "YES" matches but "yes please" does not.
     */
    public static final Pattern TRUE_PATTERN = Pattern.compile("^(1|true|t|on|yes|y)$", Pattern.CASE_INSENSITIVE);
    public static final Pattern FALSE_PATTERN = Pattern.compile("^(0|false|f|off|no|n)$", Pattern.CASE_INSENSITIVE);

    private BooleanPatterns() {
    }
}
