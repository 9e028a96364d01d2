/*
 * Opens the settings screen from the main screen's settings intent and checks the two font-size
 * sliders, the version text, and the three buttons that each start a VIEW intent. Each slider
 * change updates its label and writes its ratio to SettingsStore.prefs at once. Only releasing the
 * widget slider redraws the placed month widgets.
 */
package kr.privetor.krcalendar;

import static kr.privetor.krcalendar.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.widget.TextView;

import calendar.SettingsStore;
import kr.privetor.krcalendar.widget.MonthWidget;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAppWidgetManager;

@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {
    @Test
    public void settingsShowAndStoreTheRatiosAndOpenTheStore() {
        MainActivity main = start(null);
        click(main, R.id.btnSettings);
        Intent settings = shadowOf(main).getNextStartedActivity();
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class, settings).setup().get();
        // Labels are 70% plus the progress: 50 shows 120%, 10 shows 80% and 40 shows 110%.
        assertEquals("120%", about.fontRatioLabel.getText().toString());
        assertEquals(50, about.fontRatioSeekBar.getProgress());
        assertEquals("v1.0(1)", ((TextView) about.findViewById(R.id.txtVersion)).getText().toString());

        about.fontRatioSeekBar.setProgress(10);
        assertEquals("80%", about.fontRatioLabel.getText().toString());
        // The ratio is stored as a fraction, so 80% becomes 0.8.
        assertEquals(0.8f, SettingsStore.prefs.getFloat("fontRatio", 0), 1e-6f);
        about.fontRatioWidgetSeekBar.setProgress(40);
        assertEquals("110%", about.fontRatioWidgetLabel.getText().toString());
        assertEquals(1.1f, SettingsStore.prefs.getFloat("fontRatioWidget", 0), 1e-6f);
        // Moving the widget slider leaves the app's own ratio at 0.8.
        assertEquals(0.8f, SettingsStore.fontRatio, 1e-6f);

        // Releasing the widget slider, and only that one, redraws the placed month widgets.
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(about));
        MonthWidget.yearMonth = 202602;
        // The widget first draws at 202602, so it shows month 2; the later change of yearMonth
        // does not redraw it by itself.
        int id = widgets.createWidget(MonthWidget.class, R.layout.month_widget);
        MonthWidget.yearMonth = 202605;
        about.onStopTrackingTouch(about.fontRatioSeekBar);
        // Releasing the app's slider leaves the widget showing the old month.
        assertEquals("2", ((TextView) widgets.getViewFor(id).findViewById(R.id.txtMonth)).getText().toString());
        about.onStopTrackingTouch(about.fontRatioWidgetSeekBar);
        // Releasing the widget slider redraws from the current yearMonth, 202605, so the month
        // reads 5.
        assertEquals("5", ((TextView) widgets.getViewFor(id).findViewById(R.id.txtMonth)).getText().toString());

        String[] targets = {"market://details?id=kr.privetor.krcalendar",
                "https://play.google.com/store/apps/developer?id=Sample+Studio", "market://details?id=kr.privetor.dust"};
        int[] buttons = {R.id.txtPlayStore, R.id.txtMoreProducts, R.id.btnAD};
        // The buttons and targets are paired by index.
        for (int i = 0; i < 3; i++) {
            click(about, buttons[i]);
            Intent view = shadowOf(about).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, view.getAction());
            assertEquals(targets[i], view.getDataString());
        }
    }
}
