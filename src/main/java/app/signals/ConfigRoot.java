package app.signals;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** <p>The process-wide settings, stored by key (see {@link SignalKeys}); callers put the values in.</p> */

public final class ConfigRoot {
    public static final Settings settings = new Settings();

    private ConfigRoot() {
    }

    public static final class Settings {
        /**
         * Shared across threads; ConcurrentHashMap rejects null keys and values.
         */
        public final Map<String, Object> store = new ConcurrentHashMap<>();
    }
}
