package failure;

import android.os.Bundle;

/** <p>Why an ad failed to load: a code and a message.</p> */

public final class LoadFailure {
    public final int code;
    public final String message;

    public LoadFailure(int code, String message) {
        this.code = code;
        this.message = message;
    }

    /** The code and the message in a Bundle, as sent to a remote listener. */
    public Bundle toDetails() {
        Bundle details = new Bundle();
        // These key names are fixed. A null message is stored as null.
        details.putInt("code", code);
        details.putString("message", message);
        return details;
    }
}
