package app.signals;

import android.os.Bundle;

/** <p>Signals fetched by a {@link SignalSource}, held in a Bundle.</p> */

public final class SignalBundle {
    public final Bundle bundle;

    public SignalBundle(Bundle bundle) {
        // Keeps the given Bundle itself, so later changes to it show here.
        this.bundle = bundle;
    }
}
