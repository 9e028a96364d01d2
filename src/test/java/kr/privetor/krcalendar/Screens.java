/*
 * Static helpers that the activity tests share. Each action ends by running the main looper, so
 * posted work, dialogs and redraws finish before the next assertion.
 */
package kr.privetor.krcalendar;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Test helper: starts the app as the launcher (or a widget) does, taps its grid, finds its dialogs. */
public class Screens {
    /**
     * A null intent means a start like the launcher's; a widget's intent is passed through as
     * given.
     */
    public static MainActivity start(Intent launch) {
        String name = RuntimeEnvironment.getApplication().getPackageName();
        if (launch == null)
            launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(name);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        idle();
        return activity;
    }

    /** Taps the centre of grid cell 0..41 (7 columns, 6 rows). */
    public static void tap(MainActivity activity, int cell) {
        CalendarView view = activity.calendarView;
        // Cell 10, for example, is column 3 and row 1, giving x = 3.5 * width / 7 and y = 1.5 *
        // height / 6.
        float x = (cell % 7 + 0.5f) * view.getWidth() / 7, y = (cell / 7 + 0.5f) * view.getHeight() / 6;
        // A down and an up at the same point make a tap.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    public static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    public static DialogFragment dialog(Activity activity, String tag) {
        // Returns null when no fragment with that tag is showing.
        return (DialogFragment) activity.getFragmentManager().findFragmentByTag(tag);
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
