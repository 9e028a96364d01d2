package app.signals;

import android.os.Build;

/** <p>Facts about the device the code runs on.</p> */

public final class Platform {
    public static final int apiLevel = Build.VERSION.SDK_INT;

    private Platform() {
    }
}
