package base;

import android.app.Activity;
import android.os.Bundle;

import calendar.CalendarResources;
import calendar.SettingsStore;

/**
 * Base of the app's screens: loads the shared labels, colours and sizes, then the stored settings
 * (whose default city comes from the resources), before a screen builds its views.
 */
public class BaseActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Resources load first because the settings' default city comes from them. Subclasses call
        // this before using either.
        CalendarResources.loadResources(this);
        SettingsStore.load(this);
    }
}
