/*
 * Drives MainActivity through the Screens helpers. The month screen opens on the current month, in
 * a Sunday-first grid of whole weeks. Calendar types are saved in preferences and show or hide the
 * city button. Months move by the picker and the arrow buttons. Month and week widget broadcasts
 * start the activity with an intent that picks the month, the type and the day dialog to open.
 */
package kr.privetor.krcalendar;

import static kr.privetor.krcalendar.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.RadioButton;

import app.calendar.dialog.DayInfoDialogFragment;
import app.calendar.dialog.GangiDialogFragment;
import app.calendar.dialog.YearMonthDialogFragment;
import app.signals.DateUtil;
import calendar.SettingsStore;
import kr.privetor.krcalendar.widget.MonthWidget;
import kr.privetor.krcalendar.widget.WeekWidget;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Opens the year-month dialog, sets both pickers and presses the given button; only the
     * positive button applies the choice.
     */
    private static void pickYearMonth(MainActivity activity, int year, int month, int button) {
        click(activity, R.id.txtYearMonth);
        YearMonthDialogFragment picker = (YearMonthDialogFragment) dialog(activity, "yearmonth");
        picker.yearPicker.setValue(year);
        picker.monthPicker.setValue(month);
        ((AlertDialog) picker.getDialog()).getButton(button).performClick();
        idle();
    }

    @Test
    public void monthScreenOpensOnThisMonthAndSwitchesTypesAndMonths() {
        MainActivity activity = start(null);
        assertEquals(DateUtil.todayYearMonth(), activity.yearMonth);
        // Cell 0 is always a Sunday, whose day of week is 1.
        assertEquals(1, activity.calendarView.days.get(0).getDayOfWeek());
        assertEquals(0, activity.calendarView.days.size() % 7);

        // Buttons are numbered from one and types from zero: btnType3 saves 2 and btnType5 saves
        // 4.
        click(activity, R.id.btnType3);
        assertEquals(2, SettingsStore.prefs.getInt("calendarType", -1));
        // The city button shows for type 4 and hides for type 2.
        assertEquals(View.GONE, activity.cityButton.getVisibility());
        click(activity, R.id.btnType5);
        assertEquals(4, SettingsStore.prefs.getInt("calendarType", -1));
        assertEquals(View.VISIBLE, activity.cityButton.getVisibility());
        // The saved type comes back on the next start.
        assertTrue(((RadioButton) start(null).findViewById(R.id.btnType5)).isChecked());

        pickYearMonth(activity, 2026, 12, DialogInterface.BUTTON_POSITIVE);
        assertEquals(202612, activity.yearMonth);
        assertEquals("2026년 12월", activity.yearMonthText.getText().toString());
        // Next from 202612 rolls over to 202701; two steps back then give 202611.
        click(activity, R.id.btnNextMonth);
        assertEquals(202701, activity.yearMonth);
        click(activity, R.id.btnPrevMonth);
        click(activity, R.id.btnPrevMonth);
        assertEquals(202611, activity.yearMonth);
        // Cancelling the picker keeps 202611 even though 1999-05 was chosen.
        pickYearMonth(activity, 1999, 5, DialogInterface.BUTTON_NEGATIVE);
        assertEquals(202611, activity.yearMonth);
        // November 2026 fills five rows: a tap on the empty sixth row opens nothing.
        tap(activity, 5 * 7 + 3);
        assertNull(dialog(activity, "day"));
    }

    @Test
    public void widgetTapsOpenThatMonthAndDay() {
        Application app = RuntimeEnvironment.getApplication();
        // Month widget in the ganji type, showing February 2026: cell 16 is the 17th.
        new MonthWidget().onReceive(app, new Intent("kr.privetor.krcalendar.m.ACTION_TYPE3"));
        MonthWidget.yearMonth = 202602;
        new MonthWidget().onReceive(app, new Intent("kr.privetor.krcalendar.m.ACTION_DAY16"));
        // The widget starts the activity itself; the test picks up that intent and starts it.
        MainActivity activity = start(shadowOf(app).getNextStartedActivity());
        assertEquals(202602, activity.yearMonth);
        assertEquals(2, SettingsStore.calendarType);
        DialogFragment shown = dialog(activity, "day");
        assertTrue(shown instanceof GangiDialogFragment);
        // In type 2 the day opens GangiDialogFragment, with the solar date in its arguments.
        assertEquals(20260217, shown.getArguments().getInt("solar"));
        // February 2026 fills four rows: an empty cell opens the month only.
        new MonthWidget().onReceive(app, new Intent("kr.privetor.krcalendar.m.ACTION_DAY30"));
        assertNull(dialog(start(shadowOf(app).getNextStartedActivity()), "day"));

        // Week widget actions carry the full yyyymmdd date. The activity opens on that date's
        // month, in type 0, with DayInfoDialogFragment.
        new WeekWidget().onReceive(app, new Intent("kr.privetor.krcalendar.w.ACTION_DAY_20260303"));
        activity = start(shadowOf(app).getNextStartedActivity());
        assertEquals(202603, activity.yearMonth);
        assertEquals(0, SettingsStore.calendarType);
        shown = dialog(activity, "day");
        assertTrue(shown instanceof DayInfoDialogFragment);
        assertEquals(20260303, shown.getArguments().getInt("solar"));
    }
}
