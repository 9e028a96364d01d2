/*
 * Value object that pairs an Android Context with a supplier of optional hermetic-file overrides,
 * for use wherever a FlagsContextBase is expected. Its equality, hashing and text form all derive
 * from those two fields. The context must be non-null because equals and hashCode dereference it,
 * while the overrides supplier may be null.
 */
package app.data;

import android.content.Context;

import com.google.common.base.Optional;
import com.google.common.base.Supplier;

import text.Formatter;

public final class FlagsContext extends FlagsContextBase {
    public final Context context;
    public final Supplier<Optional<HermeticFileOverrides>> overrides;

    public FlagsContext(Context context, Supplier<Optional<HermeticFileOverrides>> overrides) {
        this.context = context;
        this.overrides = overrides;
    }

    @Override
    public final Context getContext() {
        return this.context;
    }

    @Override
    public final Supplier<Optional<HermeticFileOverrides>> getOverrides() {
        return this.overrides;
    }

    @Override
    public final String toString() {
        String contextText = String.valueOf(this.context);
        String overridesText = String.valueOf(this.overrides);
        // The fixed text is 46 characters: 21 for "FlagsContext{context=", 24 for ",
        // hermeticFileOverrides=" and 1 for the closing brace.
        StringBuilder sb = new StringBuilder(contextText.length() + 46 + overridesText.length());
        Formatter.concat(sb, "FlagsContext{context=", contextText, ", hermeticFileOverrides=", overridesText);
        return sb.append("}").toString();
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Any FlagsContextBase implementation can match, since only its getters are compared.
        if (obj instanceof FlagsContextBase) {
            FlagsContextBase flagsContextBase = (FlagsContextBase) obj;
            if (this.context.equals(flagsContextBase.getContext())) {
                Supplier<Optional<HermeticFileOverrides>> supplier = this.overrides;
                // A null overrides supplier matches only another null one.
                if (supplier == null) {
                    if (flagsContextBase.getOverrides() == null) {
                        return true;
                    }
                } else if (supplier.equals(flagsContextBase.getOverrides())) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Mixes the two hashes using the prime 1000003; a null supplier contributes 0.
        int hashCode = (this.context.hashCode() ^ 1000003) * 1000003;
        Supplier<Optional<HermeticFileOverrides>> supplier = this.overrides;
        return hashCode ^ (supplier == null ? 0 : supplier.hashCode());
    }
}
