/*
 * Draws a seven-day app widget for the current week from Realm DateEntry rows. Each day shows its
 * solar day, lunar day, day ganji and at most one event or account label. updateWidget rebuilds
 * the whole view and is called from onUpdate and from DateCheckReceiver when the day changes.
 * onUpdate also schedules the minute alarm that drives DateCheckReceiver, and onDisabled cancels
 * it once no widget of the three kinds remains. Tapping a day sends a per-day broadcast back to
 * this provider, whose onReceive opens the app at that date.
 */
package kr.privetor.krcalendar.widget;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.widget.RemoteViews;

import app.signals.DateUtil;

import io.realm.Realm;
import io.realm.RealmResults;

import calendar.CalendarResources;
import calendar.SettingsStore;

import java.util.Calendar;

import kr.privetor.krcalendar.R;

import app.model.Account;
import app.model.Contact;
import app.model.DateEntry;
import app.model.RealmSetup;

/**
 * Implementation of App Widget functionality.
 */
public class WeekGangiWidget extends AppWidgetProvider {
  /**
   * Parallel view-id tables indexed by colNo, where entry 0 is the first day of the week and entry
   * 6 the last, so all six arrays must keep seven ids in the same order.
   */
  public static final int[] cellIds = new int[]{R.id.cell1, R.id.cell2, R.id.cell3, R.id.cell4, R.id.cell5, R.id.cell6, R.id.cell7};
  public static final int[] btnDayIds = new int[]{R.id.btnDay1, R.id.btnDay2, R.id.btnDay3, R.id.btnDay4, R.id.btnDay5, R.id.btnDay6, R.id.btnDay7};
  public static final int[] txtDayIds = new int[]{R.id.txtDay1, R.id.txtDay2, R.id.txtDay3, R.id.txtDay4, R.id.txtDay5, R.id.txtDay6, R.id.txtDay7};
  public static final int[] txtLunarIds = new int[]{R.id.txtLunar1, R.id.txtLunar2, R.id.txtLunar3, R.id.txtLunar4, R.id.txtLunar5, R.id.txtLunar6, R.id.txtLunar7};
  public static final int[] txtGangiIds = new int[]{R.id.txtGangi1, R.id.txtGangi2, R.id.txtGangi3, R.id.txtGangi4, R.id.txtGangi5, R.id.txtGangi6, R.id.txtGangi7};
  public static final int[] txtDayInfoIds = new int[]{R.id.txtDayInfo1, R.id.txtDayInfo2, R.id.txtDayInfo3, R.id.txtDayInfo4, R.id.txtDayInfo5, R.id.txtDayInfo6, R.id.txtDayInfo7};

  /**
   * Request code 0 and an explicit DateCheckReceiver intent make this equal to the PendingIntent
   * that WeekWidget builds, so either provider can cancel the alarm the other set.
   */
  public PendingIntent alarmIntent = null;

  public static void updateWidget(Context context, AppWidgetManager appWidgetManager, int appWidgetId) {
    String packageName = context.getPackageName();
    RemoteViews view = new RemoteViews(packageName, R.layout.week_gangi_widget);

    int todayInt = DateUtil.getToday();
    int weekStart = DateUtil.getWeekStart(todayInt);
    int weekEnd = DateUtil.getWeekEnd(todayInt);

    // Loaded on every call because DateCheckReceiver calls this method directly. The colours,
    // labels and appCode below come from CalendarResources, and RealmSetup.realm is read only
    // after initRealm.
    SettingsStore.load(context);
    CalendarResources.loadResources(context);

    RealmSetup.initRealm(context);
    Realm realm = RealmSetup.realm;

    // 현재 날짜에 해당하는 주를 찾아야 한다.
    RealmResults<DateEntry> dateEntries = realm.where(DateEntry.class)
          .between("solar", weekStart, weekEnd)
          .findAll()
          .sort("solar");

    // Realm's between is inclusive at both ends and the rows are sorted by solar, so colNo counts
    // columns from weekStart. It indexes the seven-element id arrays, so it must stay below seven.
    int colNo = 0;
    String colDesc;

    for (DateEntry date : dateEntries) {
      int bgRes = R.color.normalBG;
      // Columns 0 and 6 get rounded bottom-corner drawables and the middle columns plain colours.
      // setBackgroundResource accepts either kind of resource id, so both go through bgRes.
      if (date.getSolarDate() == todayInt) {
        if (colNo == 0) bgRes = R.drawable.rounded_widget_left_bottom_today;
        else if (colNo == 6) bgRes = R.drawable.rounded_widget_right_bottom_today;
        else bgRes = R.color.todayBG;

        // The header is set only from today's row: year, a space, year ganji, yearLabel, a space,
        // month, monthLabel. When appCode is JP, the era name is added in parentheses.
        colDesc = "" + date.getYear() + " " + date.getYearGanji() + CalendarResources.yearLabel + " " + date.getMonth() + CalendarResources.monthLabel;
        if (CalendarResources.appCode.equals("JP"))
          colDesc += " (" + CalendarResources.getEraName(date.getYear()) + ")";

        view.setTextViewText(R.id.txtYearMonth, colDesc);
      } else if (colNo == 0) {
        bgRes = R.drawable.rounded_widget_left_bottom;
      } else if (colNo == 6) {
        bgRes = R.drawable.rounded_widget_right_bottom;
      }
      view.setInt(cellIds[colNo], "setBackgroundResource", bgRes);
      view.setTextViewText(txtLunarIds[colNo], "" + date.getLunarDay());
      view.setTextColor(txtLunarIds[colNo], CalendarResources.colorLunar);
      view.setTextViewText(txtDayIds[colNo], "" + date.getDay());
      // Holiday is tested first, so a holiday that falls on a Saturday gets the holiday colour.
      if (date.isHoliday() || date.getDayOfWeek() == Calendar.SUNDAY)
        view.setTextColor(txtDayIds[colNo], CalendarResources.colorHoliday);
      else if (date.getDayOfWeek() == Calendar.SATURDAY)
        view.setTextColor(txtDayIds[colNo], CalendarResources.colorSaturday);
      else view.setTextColor(txtDayIds[colNo], CalendarResources.colorNormalDay);
      view.setTextViewText(txtGangiIds[colNo], "" + date.getDayGanji());

      // 일정정보를 출력한다.
      int txtDayInfoId = txtDayInfoIds[colNo];
      // 먼저 찾은 항목 하나만 표시한다.
      boolean infoShown = false;
      for (Contact contact : date.getContacts()) {
        // First tier is any type whose last digit is 1, such as 1, 11 or 21 (21 % 10 == 1), with a
        // non-empty name, shown in holiday colour. Each later loop runs only if no earlier tier
        // matched and takes the first match in getContacts order. Those later tiers do not skip
        // empty names.
        if (contact.getType() % 10 == 1) {
          if (!contact.getDisplayName().isEmpty()) {
            colDesc = contact.getDisplayName();
            view.setTextColor(txtDayInfoIds[colNo], CalendarResources.colorHoliday);
            view.setTextViewText(txtDayInfoId, colDesc);
            infoShown = true;
            break;
          }
        }
      }
      if (!infoShown) {
        for (Contact contact : date.getContacts()) {
          if (contact.getType() == 2 || contact.getType() == 99) {
            colDesc = contact.getDisplayName();
            view.setTextColor(txtDayInfoIds[colNo], CalendarResources.colorNormalDayLight);
            view.setTextViewText(txtDayInfoId, colDesc);
            infoShown = true;
            break;
          }
        }
      }
      if (!infoShown) {
        for (Contact contact : date.getContacts()) {
          if (contact.getType() == 3) {
            colDesc = contact.getDisplayName();
            view.setTextColor(txtDayInfoIds[colNo], CalendarResources.colorNormalDayLight);
            view.setTextViewText(txtDayInfoId, colDesc);
            infoShown = true;
            break;
          }
        }
      }
      if (!infoShown) {
        for (Contact contact : date.getContacts()) {
          if (contact.getType() == 24) {
            colDesc = contact.getDisplayName();
            view.setTextColor(txtDayInfoIds[colNo], CalendarResources.colorSaturday);
            view.setTextViewText(txtDayInfoId, colDesc);
            infoShown = true;
            break;
          }
        }
      }
      // Falls back to the account name. If the account is null too, the info text is never set and
      // the layout's own text shows, because the RemoteViews is created new on each call.
      if (!infoShown) {
        Account account = date.getAccount();
        if (account != null) {
          colDesc = account.getName();
          view.setTextViewText(txtDayInfoId, colDesc);
          view.setTextColor(txtDayInfoIds[colNo], CalendarResources.colorEclipse);
        }
      }

      // 날짜 버튼
      String actionDay = "kr.privetor.krcalendar.g.ACTION_DAY_" + date.getSolarDate();
      Intent intent = new Intent(context, WeekGangiWidget.class);
      intent.setAction(actionDay);
      intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
      // All seven buttons share appWidgetId as the request code, but their actions differ by date,
      // so the intents are not filterEquals and each button gets its own PendingIntent.
      int requestCode = appWidgetId;
      // From S onward a mutability flag must be given explicitly; earlier versions pass no flags.
      PendingIntent pendingIntent = PendingIntent.getBroadcast(context, requestCode, intent, Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_MUTABLE : 0);
      view.setOnClickPendingIntent(btnDayIds[colNo], pendingIntent);

      ++colNo;
    }
    appWidgetManager.updateAppWidget(appWidgetId, view);
  }

  @Override
  public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
    // There may be multiple widgets active, so update all of them
    for (int appWidgetId : appWidgetIds) {
      updateWidget(context, appWidgetManager, appWidgetId);
    }

    Intent alarmIntentSrc = new Intent(context, DateCheckReceiver.class);
    alarmIntent = PendingIntent.getBroadcast(context, 0, alarmIntentSrc, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
    // RTC alarm that fires now and then every 60 000 ms, and does not wake the device. Each
    // onUpdate passes an equal PendingIntent, so the alarm is replaced rather than duplicated.
    alarmManager.setRepeating(AlarmManager.RTC, System.currentTimeMillis(), 60 * 1000, alarmIntent);
  }

  @Override
  public void onDisabled(Context context) {
    // alarmIntent is only set in onUpdate, and the system calls this on a new provider, so the alarm
    // is looked up; the three widget kinds share it, so it is cancelled only once none is placed.
    if (alarmIntent == null) alarmIntent = PendingIntent.getBroadcast(context, 0, new Intent(context, DateCheckReceiver.class), PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_IMMUTABLE);
    if (alarmIntent != null && !DateCheckReceiver.anyWidgetPlaced(context)) {
      AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
      alarmManager.cancel(alarmIntent);
    }
    super.onDisabled(context);
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    String action = intent.getAction();

    if (action.startsWith("kr.privetor.krcalendar.g.ACTION_DAY")) {
      SettingsStore.load(context);
      // The same calendar type, 2 here, is stored in settings and also sent as WIDGET_CAL_TYPE.
      SettingsStore.setCalendarType(2);

      // 36 is the length of "kr.privetor.krcalendar.g.ACTION_DAY_", so the rest is the yyyymmdd date;
      // the prefix must stay this length.
      int yyyymmdd = Integer.parseInt(action.substring(36));

      String packageName = context.getPackageName();
      // Opens the package's launch activity; the extras tell it which widget kind sent the tap and
      // which date to show.
      Intent startIntent = context.getPackageManager().getLaunchIntentForPackage(packageName);
      startIntent.putExtra("WIDGET_TYPE", "G");
      startIntent.putExtra("WIDGET_CAL_TYPE", 2);
      startIntent.putExtra("WIDGET_YYYYMMDD", yyyymmdd);
      startIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
      context.startActivity(startIntent);
    }
    // Every broadcast, day taps included, still reaches super, which routes the standard widget
    // actions to onUpdate and onDisabled.
    super.onReceive(context, intent);
  }


  /**
   * No setup on first placement; the alarm is scheduled from onUpdate.
   */
  @Override
  public void onEnabled(Context context) {

  }
}
