/*
 * Robolectric tests for the calendar widgets. Each test places widgets through
 * ShadowAppWidgetManager, reads the views their providers render, and compares the seven day cells
 * of the current week with the DateEntry rows in RealmSetup.realm. Tapping a day cell must start
 * an activity whose extras carry the widget type and that day's yyyymmdd date. Firing the
 * scheduled minute alarm must redraw every widget on a new date and leave them alone on the same
 * date. The last test sends the disable broadcast to fresh MonthWidget instances: the shared alarm
 * is cancelled when no widget is placed and kept while a week widget is.
 */
package kr.privetor.krcalendar.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import app.model.Contact;
import app.model.DateEntry;
import app.model.RealmSetup;
import app.signals.DateUtil;

import calendar.CalendarResources;

import java.time.DayOfWeek;
import java.time.LocalDate;

import kr.privetor.krcalendar.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAppWidgetManager;

@RunWith(RobolectricTestRunner.class)
public class WeekWidgetTest {
  private final Context context = RuntimeEnvironment.getApplication();
  /**
   * Shadow of the app's widget manager, used both to place widgets and to get the views their
   * providers rendered.
   */
  private final ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(context));

  private static String text(View view, int id) {
    return ((TextView) view.findViewById(id)).getText().toString();
  }

  /**
   * Runs the tasks queued on the main looper, so work posted by a click or an alarm broadcast is
   * done before the asserts.
   */
  private static void idle() {
    shadowOf(Looper.getMainLooper()).idle();
  }

  /** Today's week as the data has it, in the cells of either week widget. */
  private void checkWeek(View view, boolean gangi) {
    int today = DateUtil.getToday();
    int start = DateUtil.getWeekStart(today);
    // Splits the packed yyyymmdd week start: 20240317 gives year 20240317/10000 = 2024, month
    // 20240317/100%100 = 3 and day 17.
    LocalDate day = LocalDate.of(start / 10000, start / 100 % 100, start % 100);
    for (int i = 0; i < 7; i++, day = day.plusDays(1)) {
      // Packs the day back the same way, so 2024-03-18 gives 20240318, the value looked up in the
      // solar column.
      int solar = day.getYear() * 10000 + day.getMonthValue() * 100 + day.getDayOfMonth();
      // The data must hold a row for each of the seven days; a missing one leaves entry null and
      // the checks below fail.
      DateEntry entry = RealmSetup.realm.where(DateEntry.class).equalTo("solar", solar).findFirst();
      TextView dayText = view.findViewById(WeekWidget.txtDayIds[i]);
      assertEquals("" + day.getDayOfMonth(), dayText.getText().toString());
      // The lunar cell shows only the last two decimal digits of the lunar date, e.g. 20240209 %
      // 100 = 9.
      assertEquals("" + entry.getLunarDate() % 100, text(view, WeekWidget.txtLunarIds[i]));
      // Holiday is tested before Saturday, so a Saturday that is a holiday expects the holiday
      // colour.
      int color = entry.isHoliday() || day.getDayOfWeek() == DayOfWeek.SUNDAY ? CalendarResources.colorHoliday
          : day.getDayOfWeek() == DayOfWeek.SATURDAY ? CalendarResources.colorSaturday : CalendarResources.colorNormalDay;
      assertEquals(color, dayText.getCurrentTextColor());
      if (gangi) {
        assertEquals(entry.getDayGanji(), text(view, WeekGangiWidget.txtGangiIds[i]));
      }
      String info = text(view, WeekWidget.txtDayInfoIds[i]);
      // The info cell may be empty, show the day's account name, or below, any contact's display
      // name; anything else fails. The null check keeps a day without an account from throwing.
      boolean known = info.isEmpty() || entry.getAccount() != null && info.equals(entry.getAccount().getName());
      for (Contact contact : entry.getContacts()) {
        known |= info.equals(contact.getDisplayName());
      }
      assertTrue(info, known);
      // Only today's cell also checks the header: year, a space, the year ganji with 년, a space,
      // then the month with 월.
      if (solar == today) {
        assertEquals(day.getYear() + " " + entry.getYearGanji() + "년 " + day.getMonthValue() + "월",
            text(view, R.id.txtYearMonth));
      }
    }
  }

  @Test
  public void weekWidgetShowsTodaysWeekAndDayTapOpensThatDay() {
    // createWidget places one widget and returns its id; getViewFor gives the view that widget's
    // provider rendered.
    View view = widgets.getViewFor(widgets.createWidget(WeekWidget.class, R.layout.week_widget));
    checkWeek(view, false);
    int start = DateUtil.getWeekStart(DateUtil.getToday());
    view.findViewById(R.id.btnDay1).performClick();
    idle();
    Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    assertEquals("W", started.getStringExtra("WIDGET_TYPE"));
    // The default 0 is returned when the extra is missing, so a missing date fails the check.
    assertEquals(start, started.getIntExtra("WIDGET_YYYYMMDD", 0));
  }

  @Test
  public void weekGangiWidgetShowsTodaysWeekWithDayGanji() {
    View view = widgets.getViewFor(widgets.createWidget(WeekGangiWidget.class, R.layout.week_gangi_widget));
    checkWeek(view, true);
    // The seventh button is the week's last day, so the date must equal getWeekEnd.
    view.findViewById(R.id.btnDay7).performClick();
    idle();
    Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    assertEquals(2, started.getIntExtra("WIDGET_CAL_TYPE", 0));
    assertEquals(DateUtil.getWeekEnd(DateUtil.getToday()), started.getIntExtra("WIDGET_YYYYMMDD", 0));
  }

  @Test
  public void dateCheckRedrawsEveryWidgetOnceADay() {
    View month = widgets.getViewFor(widgets.createWidget(MonthWidget.class, R.layout.month_widget));
    View week = widgets.getViewFor(widgets.createWidget(WeekWidget.class, R.layout.week_widget));
    View gangi = widgets.getViewFor(widgets.createWidget(WeekGangiWidget.class, R.layout.week_gangi_widget));
    AlarmManager alarms = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
    // lastDate is static and may still hold today from an earlier test; 0 makes the first alarm
    // count as a new day.
    DateCheckReceiver.lastDate = 0;
    // Pass 0 must redraw; pass 1 runs on the same date and must leave every planted value in
    // place.
    for (int pass = 0; pass < 2; pass++) {
      // Before each firing, the month and both week headers get values no redraw would produce
      // (190003 and "-"), so a redraw shows up as a changed value.
      MonthWidget.yearMonth = 190003;
      ((TextView) week.findViewById(R.id.txtYearMonth)).setText("-");
      ((TextView) gangi.findViewById(R.id.txtYearMonth)).setText("-");
      // The minute alarm that the widgets set.
      shadowOf(alarms).fireAlarm(shadowOf(alarms).peekNextScheduledAlarm());
      // Lets the broadcast the alarm sends run before the checks; pass 1 needs an alarm still
      // scheduled after pass 0 fired one.
      idle();
      if (pass == 0) {
        // A redraw replaces 190003 with today's yyyymm, and the month text is its last two digits,
        // e.g. 202403 gives "3".
        assertEquals(DateUtil.todayYearMonth(), MonthWidget.yearMonth);
        assertEquals("" + DateUtil.todayYearMonth() % 100, text(month, R.id.txtMonth));
        checkWeek(week, false);
        checkWeek(gangi, true);
      }
    }
    // Same day: nothing is redrawn.
    assertEquals(190003, MonthWidget.yearMonth);
    assertEquals("-", text(week, R.id.txtYearMonth));
    assertEquals("-", text(gangi, R.id.txtYearMonth));
  }

  @Test
  public void removingTheLastWidgetCancelsTheSharedMinuteAlarm() {
    ShadowAlarmManager alarms = shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE));
    Intent disabled = new Intent(AppWidgetManager.ACTION_APPWIDGET_DISABLED);
    // The system sends the last removal to a new provider, not to the one whose onUpdate set the alarm.
    new MonthWidget().onUpdate(context, AppWidgetManager.getInstance(context), new int[0]);
    // onUpdate with an empty id array still schedules exactly one alarm.
    assertEquals(1, alarms.getScheduledAlarms().size());
    // The disable goes to a different instance and must still cancel, so the cancel cannot depend
    // on the fields of the instance that scheduled it.
    new MonthWidget().onReceive(context, disabled);
    assertTrue(alarms.getScheduledAlarms().isEmpty());
    // A week widget still placed keeps the alarm that it shares with the month widget.
    widgets.createWidget(WeekWidget.class, R.layout.week_widget);
    new MonthWidget().onReceive(context, disabled);
    // The disable sent to the month provider leaves the alarm in place while this week widget
    // exists.
    assertEquals(1, alarms.getScheduledAlarms().size());
  }
}
