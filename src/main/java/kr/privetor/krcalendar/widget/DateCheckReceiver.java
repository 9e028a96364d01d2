/*
 * Receives the repeating one-minute alarm that the week widgets schedule. When the yyyymmdd value
 * from DateUtil.getToday differs from the last one seen, it redraws every placed month, week and
 * week-ganji widget. anyWidgetPlaced lets each provider's onDisabled keep the shared alarm alive
 * while any widget of the three kinds is still placed.
 */
package kr.privetor.krcalendar.widget;

import android.appwidget.AppWidgetManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import app.signals.DateUtil;

public class DateCheckReceiver extends BroadcastReceiver {
  /**
   * Static, so it lasts only as long as the process; after a restart it is 0 again, so the first
   * broadcast always redraws.
   */
  public static int lastDate;

  @Override
  public void onReceive(Context context, Intent intent) {
    int currentDate = DateUtil.getToday();
    // The alarm fires every minute, so this check limits rebuilding to the first broadcast of a
    // new day.
    if (currentDate == lastDate) return;
    lastDate = currentDate;

    AppWidgetManager widgetManager = AppWidgetManager.getInstance(context);

    // 월 위젯

    int[] widgetList = widgetManager.getAppWidgetIds(new ComponentName(context, MonthWidget.class));
    // Dropping the last two digits of the yyyymmdd value leaves the yyyymm month that is passed to
    // each month widget.
    int yearMonth = lastDate / 100;

    for (int widgetId : widgetList) {
      MonthWidget.updateWidget(context, widgetManager, widgetId, yearMonth);
    }

    // 주간 위젯
    widgetList = widgetManager.getAppWidgetIds(new ComponentName(context, WeekWidget.class));
    for (int widgetId : widgetList) {
      WeekWidget.updateWidget(context, widgetManager, widgetId);
    }
    // 주간 간지 위젯
    widgetList = widgetManager.getAppWidgetIds(new ComponentName(context, WeekGangiWidget.class));
    for (int widgetId : widgetList) {
      WeekGangiWidget.updateWidget(context, widgetManager, widgetId);
    }
  }

  /** Whether a month, week or week-ganji widget is still placed: the three share the minute alarm. */
  public static boolean anyWidgetPlaced(Context context) {
    AppWidgetManager widgetManager = AppWidgetManager.getInstance(context);
    return widgetManager.getAppWidgetIds(new ComponentName(context, MonthWidget.class)).length
        + widgetManager.getAppWidgetIds(new ComponentName(context, WeekWidget.class)).length
        + widgetManager.getAppWidgetIds(new ComponentName(context, WeekGangiWidget.class)).length > 0;
  }
}
