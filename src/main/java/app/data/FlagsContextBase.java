package app.data;

import android.content.Context;

import com.google.common.base.Optional;
import com.google.common.base.Supplier;

/** <p>The context flags are read in, and the file overrides that go with it.</p> */

public abstract class FlagsContextBase {
    public abstract Context getContext();

    /**
     * Handed out as a supplier; an absent value means no file overrides apply.
     */
    public abstract Supplier<Optional<HermeticFileOverrides>> getOverrides();
}
