/*
 * Renders a month calendar into a bitmap and pushes it to each placed widget of this provider
 * through RemoteViews, together with the year and month header, counts of holidays, Saturdays and
 * weekdays, and click intents for every button. Each cell is drawn from a DateEntry row read from
 * Realm, and its extra content depends on the widget calendar type (0 to 4) kept in SettingsStore.
 * The static yearMonth, paint, density and text sizes are shared by all widgets; onReceive changes
 * yearMonth or the type and then re-renders every MonthWidget. onUpdate also schedules a repeating
 * one-minute broadcast to DateCheckReceiver, which onDisabled cancels once no widget remains.
 * drawTextLines depends on updateWidget having set density and lineTextSize first.
 */
package kr.privetor.krcalendar.widget;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.os.Bundle;
import android.widget.RemoteViews;

import app.model.Account;
import app.model.Contact;
import app.model.DateEntry;
import app.model.RealmSetup;
import app.model.Schedule;
import app.model.TextItem;

import app.signals.DateUtil;

import calendar.CalendarResources;
import calendar.SettingsStore;

import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;

import kr.privetor.krcalendar.R;

public class MonthWidget extends AppWidgetProvider {

    /**
     * Displayed month encoded as year * 100 + month, e.g. 202403; % 100 gives the month and / 100
     * gives the year. It is static, so every placed MonthWidget shows the same month.
     */
    public static int yearMonth = DateUtil.todayYearMonth();
    /**
     * Screen density, never below 1; set by updateWidget and used by drawTextLines for line
     * spacing.
     */
    public static float density;

    /**
     * Text sizes in pixels, recomputed on every updateWidget call from density, the font ratio and
     * the cell height.
     */
    public static int dayTextSize;
    public static int subTextSize;
    public static int bigTextSize;
    public static int lineTextSize;
    public static int smallTextSize;

    /**
     * One Paint is shared by every drawing step, so each step sets its own color, style, size and
     * alignment; a setting left unset carries over from the previous cell.
     */
    public static Paint paint = new Paint();
    /**
     * Set in onUpdate and looked up in onDisabled; the same request code 0 and target receiver
     * make both refer to one PendingIntent.
     */
    public PendingIntent alarmIntent = null;

    /**
     * 42 ids, one per cell of the 7 x 6 grid; a position in this array matches cellIndex in
     * updateWidget and is the numeric suffix of the ACTION_DAY actions.
     */
    public static final int[] dayButtonIds = new int[]{
            R.id.btnDay0, R.id.btnDay1, R.id.btnDay2, R.id.btnDay3, R.id.btnDay4,
            R.id.btnDay5, R.id.btnDay6, R.id.btnDay7, R.id.btnDay8, R.id.btnDay9,
            R.id.btnDay10, R.id.btnDay11, R.id.btnDay12, R.id.btnDay13, R.id.btnDay14,
            R.id.btnDay15, R.id.btnDay16, R.id.btnDay17, R.id.btnDay18, R.id.btnDay19,
            R.id.btnDay20, R.id.btnDay21, R.id.btnDay22, R.id.btnDay23, R.id.btnDay24,
            R.id.btnDay25, R.id.btnDay26, R.id.btnDay27, R.id.btnDay28, R.id.btnDay29,
            R.id.btnDay30, R.id.btnDay31, R.id.btnDay32, R.id.btnDay33, R.id.btnDay34,
            R.id.btnDay35, R.id.btnDay36, R.id.btnDay37, R.id.btnDay38, R.id.btnDay39,
            R.id.btnDay40, R.id.btnDay41
    };

    /**
     * Does nothing; the minute alarm is scheduled in onUpdate.
     */
    @Override
    public void onEnabled(Context context) {}

    @Override
    public void onDisabled(Context context) {
        // The system calls this on a new provider, so the alarm is looked up; the three widget
        // kinds share it, so it is cancelled only once none of them is placed.
        if (alarmIntent == null) alarmIntent = PendingIntent.getBroadcast(context, 0, new Intent(context, DateCheckReceiver.class), PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_IMMUTABLE);
        // With FLAG_NO_CREATE, getBroadcast returns null when no matching PendingIntent exists, so
        // the null check skips cancelling an alarm that was never scheduled.
        if (alarmIntent != null && !DateCheckReceiver.anyWidgetPlaced(context)) {
            AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            alarmManager.cancel(alarmIntent);
        }
        super.onDisabled(context);
    }

    /**
     * Renders each given widget, then schedules or re-schedules the shared minute alarm.
     */
    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        // 전달받은 appWidgetIds를 순회하며 각각의 위젯을 업데이트
        for (int appWidgetId : appWidgetIds) {
            // Passing 0 keeps the current shared yearMonth.
            updateWidget(context, appWidgetManager, appWidgetId, 0);
        }

        // 매분 체크를 위한 알람 설정
        Intent intent = new Intent(context, DateCheckReceiver.class);
        // FLAG_UPDATE_CURRENT with request code 0 returns the same PendingIntent on every call, so
        // setRepeating below replaces the earlier alarm instead of adding a second one.
        alarmIntent = PendingIntent.getBroadcast(
                context,
                0,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE
        );
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // RTC does not wake a sleeping device; the first broadcast is due now and then every
        // 60,000 ms, and repeating alarms are delivered inexactly on modern Android.
        alarmManager.setRepeating(
                AlarmManager.RTC,
                System.currentTimeMillis(),
                60 * 1000,
                alarmIntent
        );
    }

    /*
     * 위젯의 특정 컨트롤에 대한 클릭 액션(PendingIntent)을 설정하는 헬퍼 함수
     * @param views    RemoteViews 객체
     * @param context  Context 객체
     * @param widgetId 현재 위젯의 ID
     * @param action   MonthWidget이 수신할 액션 문자열
     * @param viewId   클릭 이벤트를 연결할 뷰의 리소스 ID
     */
    public static void setClickIntent(RemoteViews views, Context context, int widgetId, String action, int viewId) {
        // The action differs per button, so each button gets its own PendingIntent; the widgetId
        // request code keeps the same action on two widgets apart, since extras alone do not make
        // intents distinct.
        Intent intent = new Intent(context, MonthWidget.class).setAction(action);
        // Android 12 (API 31) 이상에서는 FLAG_MUTABLE 사용
        int flags = 0;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            flags = PendingIntent.FLAG_MUTABLE;
        }
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId);
        // Without FLAG_UPDATE_CURRENT an existing matching PendingIntent is reused as is; that
        // keeps the right extra here because the request code and the extra are both widgetId.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, widgetId, intent, flags);
        views.setOnClickPendingIntent(viewId, pendingIntent);
    }

    /**
     * Draws each item on its own line, starting at baseline y and moving down by lineTextSize plus
     * density pixels; e.g. lineTextSize 16 and density 2 put baselines at y, y + 18 and y + 36.
     */
    public static void drawTextLines(Canvas canvas, RectF rect, List<TextItem> items, float y) {
        for (TextItem item : items) {
            paint.setTextSize(lineTextSize);
            paint.setColor(item.color);

            Rect bounds = new Rect();
            paint.getTextBounds(item.text, 0, item.text.length(), bounds);
            // Text narrower than the cell is centred; wider text starts 1 px inside the left edge
            // and runs past the right edge.
            if (rect.width() > bounds.width()) {
                paint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(item.text, rect.centerX(), y, paint);
            } else {
                paint.setTextAlign(Paint.Align.LEFT);
                canvas.drawText(item.text, rect.left + 1, y, paint);
            }
            y += lineTextSize + (1 * density);
        }
    }

    /**
     * Draws the whole grid for one widget and sends it with the header views and click intents; a
     * positive newYearMonth replaces the shared yearMonth first, while 0 keeps it.
     */
    public static void updateWidget(Context context, AppWidgetManager appWidgetManager, int widgetId, int newYearMonth) {

        // The floor of 1 makes low-density screens use the unscaled sizes rather than shrinking
        // them.
        density = Math.max(context.getResources().getDisplayMetrics().density, 1f);
        // Fallback size of 320 x 250 dp, used when the host reports no minimum size.
        int viewWidth = (int) (320 * density);
        int viewHeight = (int) (250 * density);

        Bundle options = appWidgetManager.getAppWidgetOptions(widgetId);
        // The host reports minimum sizes in dp; they are turned into pixels below by multiplying
        // by density.
        float width = options.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH);
        float height = options.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_HEIGHT);
        if (width > 0 && height > 0) {
            viewWidth = (int) (width * density);
            // 텍스트 높이 빼주기
            int titleHeight = 40;
            int textAreaHeight = 35;
            // Height minus 40 dp for the title and 35 dp for the count area; e.g. 250 dp at
            // density 2 gives (250 - 40 - 35) * 2 = 350 px. A reported height of 75 dp or less
            // gives zero or less, which Bitmap.createBitmap rejects with an exception.
            viewHeight = (int) ((height - titleHeight - textAreaHeight) * density);
        }

        if (newYearMonth > 0) yearMonth = newYearMonth;

        float cellWidth;
        float cellHeight;
        int row;
        int col;
        Bitmap calendarBitmap;
        Canvas canvas;
        Bitmap moonBitmap;

        // A new ARGB_8888 bitmap is made on each call at 4 bytes per pixel, e.g. 640 x 350 px
        // takes about 896,000 bytes.
        calendarBitmap = Bitmap.createBitmap(viewWidth, viewHeight, Bitmap.Config.ARGB_8888);
        canvas = new Canvas(calendarBitmap);
        // The bitmap starts as a white background.
        paint.setColor(Color.WHITE);
        canvas.drawRect(0, 0, viewWidth, viewHeight, paint);

        // Settings and resources load before anything reads calendarTypeForWidget, the font ratio
        // or the colors below.
        SettingsStore.load(context);
        CalendarResources.loadResources(context);

        RealmSetup.initRealm(context);
        int monthStart = DateUtil.monthStart(yearMonth);
        int monthEnd = DateUtil.monthEnd(yearMonth);
        // Realm's between is inclusive at both ends, and the sort by solar date fills the cells in
        // date order.
        RealmResults<DateEntry> myRealmResults = RealmSetup.realm.where(DateEntry.class).between("solar", monthStart, monthEnd).findAll().sort("solar");

        Iterator<DateEntry> iterator;
        // Seven columns and six rows; e.g. a 640 x 350 px bitmap gives cells of about 91.43 x
        // 58.33 px.
        cellWidth = ((float) canvas.getWidth() / 7);
        cellHeight = ((float) canvas.getHeight() / 6);

        int todayDate = DateUtil.getToday();
        int currentMonth = yearMonth % 100;
        // The type picks the extra content of each cell and the highlighted segment button; type 3
        // also uses dark cells.
        int calendarType = SettingsStore.calendarTypeForWidget;
        float fScale = SettingsStore.fontRatioWidget;

        // 텍스트 크기 자동 축소
        dayTextSize = (int) (15 * density * fScale);
        subTextSize = (int) (8 * density * fScale);
        lineTextSize = (int) (8 * density * fScale);
        smallTextSize = (int) (6 * density * fScale);
        bigTextSize = (int) (16 * density * fScale);

        // Caps keep text inside a cell: with a 58.33 px cell height, day becomes min(30, 27) = 27,
        // sub stays 16 under 21, line stays 16, small stays 12 and big drops to 27.
        dayTextSize = Math.min(dayTextSize, (int) (cellHeight / 2 - 2));
        subTextSize = Math.min(subTextSize, (int) (dayTextSize * 0.8f));
        lineTextSize = Math.min(lineTextSize, dayTextSize);
        smallTextSize = Math.min(smallTextSize, dayTextSize);
        bigTextSize = Math.min(bigTextSize, dayTextSize);

        // Only dates of the displayed month are counted; a holiday takes precedence over Saturday,
        // so a Saturday holiday counts as a holiday.
        int holidays = 0;
        int weekdays = 0;
        int saturdays = 0;
        int cellIndex = 0;
        iterator = myRealmResults.iterator();
        while (iterator.hasNext()) {
            DateEntry dateItemWidget = iterator.next();
            // Position follows result order, e.g. cellIndex 9 gives column 2 of row 1.
            col = cellIndex % 7;
            row = cellIndex / 7;
            PointF point = new PointF(col * cellWidth, row * cellHeight);
            RectF rect = new RectF(point.x, point.y, point.x + cellWidth, point.y + cellHeight);

            boolean isThisMonth = currentMonth == dateItemWidget.getMonth();
            if (isThisMonth) {
                if (dateItemWidget.isHoliday() || dateItemWidget.getDayOfWeek() == Calendar.SUNDAY) {
                    holidays++; // 일요일 + 법정공휴일
                } else if (dateItemWidget.getDayOfWeek() == Calendar.SATURDAY) {
                    saturdays++; // 토요일
                } else {
                    weekdays++; // 평일
                }
            }

            // Draw background
            if (calendarType == 3) {
                paint.setColor(Color.BLACK);
                paint.setStyle(Paint.Style.FILL);
                canvas.drawRect(rect, paint);

                if (dateItemWidget.getSolarDate() == todayDate) {
                    paint.setColor(CalendarResources.colorToday);
                    paint.setStyle(Paint.Style.STROKE);
                    // The outline is inset by 1 px at the left and top and by 2 px at the right
                    // and bottom.
                    canvas.drawRect(new RectF(rect.left + 1, rect.top + 1,
                            rect.left + rect.width() - 2,
                            rect.top + rect.height() - 2), paint);
                }
            } else {
                if (dateItemWidget.getSolarDate() == todayDate) {
                    paint.setColor(CalendarResources.colorToday);
                } else {
                    if (isThisMonth) {
                        paint.setColor(CalendarResources.colorNormalBg);
                    } else {
                        paint.setColor(CalendarResources.colorDisabledBg);
                    }
                }
                paint.setStyle(Paint.Style.FILL);
                canvas.drawRect(rect, paint);
            }

            // Draw border
            paint.setColor(Color.GRAY);
            paint.setStyle(Paint.Style.STROKE);
            canvas.drawRect(rect, paint);

            // Choose color
            if (isThisMonth) {
                if (dateItemWidget.isHoliday() || dateItemWidget.getDayOfWeek() == Calendar.SUNDAY) {
                    paint.setColor(calendarType == 3 ? CalendarResources.colorHolidayLight : CalendarResources.colorHoliday);
                } else if (dateItemWidget.getDayOfWeek() == Calendar.SATURDAY) {
                    paint.setColor(calendarType == 3 ? CalendarResources.colorSaturdayLight : CalendarResources.colorSaturday);
                } else {
                    paint.setColor(calendarType == 3 ? Color.WHITE : CalendarResources.colorNormalDay);
                }
            } else {
                paint.setColor(CalendarResources.colorNormalDayLight);
            }
            paint.setStyle(Paint.Style.FILL_AND_STROKE);

            // Draw the day number
            paint.setAntiAlias(true);
            paint.setTextSize(dayTextSize);
            paint.setTextAlign(Paint.Align.RIGHT);
            paint.setFakeBoldText(true);
            // Day number is right-aligned 5 px inside the right edge, with its baseline
            // dayTextSize - 1 below the top.
            canvas.drawText("" + dateItemWidget.getDay(), point.x + cellWidth - 5, point.y + dayTextSize - 1, paint);

            // The lunar day sits in the last two digits of the lunar date; for the CN code it must
            // be at least 1 because it indexes hanjaDays at day - 1.
            int day = dateItemWidget.getLunarDate() % 100;
            String lunarDateStr = null;
            if (CalendarResources.appCode.equals("CN")) {
                if (calendarType == 0) {
                    lunarDateStr = CalendarResources.hanjaDays[day - 1] + (dateItemWidget.isLeapMonth() ? CalendarResources.yoonSmallLabel : "");
                }
            } else {
                // Outside the CN code, the lunar label shows only on lunar days 1 and 15, except
                // in types 2 and 3, which show it every day.
                if (day == 1 || day == 15 || calendarType == 2 || calendarType == 3) {
                    lunarDateStr = "" + dateItemWidget.getShortDate() + (dateItemWidget.isLeapMonth() ? CalendarResources.yoonSmallLabel : "");
                }
            }

            if (lunarDateStr != null) {
                // On type 3, other months' lunar labels use the normal day color instead of the
                // light one.
                paint.setColor(calendarType == 3 && !isThisMonth ? CalendarResources.colorNormalDay : CalendarResources.colorNormalDayLight);
                paint.setTextSize(subTextSize);
                paint.setTextAlign(Paint.Align.LEFT);
                canvas.drawText(lunarDateStr, point.x + 5, point.y + dayTextSize - 3, paint);
            }

            // No default branch, so any other type draws only the day number and the lunar label.
            switch (calendarType) {
                case 0:
                    // Four passes over the contacts group lines by type instead of stored order:
                    // types 1, 11, 21 and so on with non-empty names first, then 2 and 99, then 3,
                    // then 24, then the account name.
                    List<TextItem> items = new ArrayList<>();
                    for (Contact contact : dateItemWidget.getContacts()) {
                        if (contact.getType() % 10 == 1 && !contact.getDisplayName().isEmpty()) {
                            items.add(new TextItem(contact.getDisplayName(), isThisMonth ? CalendarResources.colorHoliday : CalendarResources.colorNormalDayLight));
                        }
                    }
                    for (Contact contact : dateItemWidget.getContacts()) {
                        if (contact.getType() == 2 || contact.getType() == 99) {
                            items.add(new TextItem(contact.getDisplayName(), CalendarResources.colorNormalDayLight));
                        }
                    }
                    for (Contact contact : dateItemWidget.getContacts()) {
                        if (contact.getType() == 3) {
                            items.add(new TextItem(contact.getDisplayName(), CalendarResources.colorNormalDayLight));
                        }
                    }
                    for (Contact contact : dateItemWidget.getContacts()) {
                        if (contact.getType() == 24) {
                            items.add(new TextItem(contact.getDisplayName(), isThisMonth ? CalendarResources.colorSaturday : CalendarResources.colorNormalDayLight));
                        }
                    }
                    Account myAccount = dateItemWidget.getAccount();
                    if (myAccount != null) {
                        items.add(new TextItem(myAccount.getName(), isThisMonth ? CalendarResources.colorEclipse : CalendarResources.colorNormalDayLight));
                    }
                    // The first line sits one line below the day number; e.g. 27 + 16 + 2 - 1 puts
                    // its baseline 44 px below the cell top.
                    drawTextLines(canvas, rect, items, rect.top + dayTextSize + lineTextSize + density - 1);
                    break;

                // Only contacts of type 0 are listed.
                case 1:
                    items = new ArrayList<>();
                    for (Contact contact : dateItemWidget.getContacts()) {
                        if (contact.getType() == 0) {
                            items.add(new TextItem(contact.getDisplayName(), isThisMonth ? CalendarResources.colorUnDay : CalendarResources.colorNormalDayLight));
                        }
                    }
                    drawTextLines(canvas, rect, items, rect.top + dayTextSize + lineTextSize + density - 1);
                    break;

                // A large formatted date is centred and the day's ganji text serves as a corner
                // title.
                case 2:
                    paint.setColor(Color.BLACK);
                    paint.setTextAlign(Paint.Align.CENTER);
                    float countX = rect.centerX();
                    // E.g. with a 58.33 px cell, day 27 and big 27, the baseline is 29.17 + 27 -
                    // 10 = about 46 px below the top.
                    float countY = rect.centerY() + dayTextSize - (int) (bigTextSize * 0.4);
                    // The full ganji text fits only when the cell is wider than nine small
                    // characters; with small 12 the limit is 108 px, so a 91 px cell shows the
                    // first two characters, and the text must have at least two.
                    String title = (rect.width() > smallTextSize * 9) ? dateItemWidget.getDayGanji() : dateItemWidget.getDayGanji().substring(0, 2);
                    paint.setTextSize(bigTextSize);
                    canvas.drawText(dateItemWidget.getFormattedDate(), countX, countY, paint);

                    if (CalendarResources.appCode.equals("CN")) {
                        paint.setColor(CalendarResources.colorNormalDayLight);
                        paint.setTextSize(subTextSize);
                        paint.setTextAlign(Paint.Align.LEFT);
                        canvas.drawText(title, rect.left + 5, rect.top + dayTextSize - 1, paint);

                        paint.setTextSize(smallTextSize);
                        paint.setTextAlign(Paint.Align.LEFT);
                        // Only text with exactly one comma is drawn; the first word of the left
                        // part goes bottom-left in the Saturday color and the first word of the
                        // right part bottom-right in the holiday color.
                        String[] descriptions = dateItemWidget.getAuspiciousText().split(",");
                        if (descriptions.length == 2) {
                            String[] leftParts = descriptions[0].split(" ");
                            // A part made only of spaces splits into an empty array, which this
                            // check skips.
                            if (leftParts.length > 0) {
                                paint.setColor(isThisMonth ? CalendarResources.colorSaturday : CalendarResources.colorNormalDayLight);
                                paint.setTextAlign(Paint.Align.LEFT);
                                canvas.drawText(leftParts[0], rect.left + 2, rect.bottom - 5, paint);
                            }
                            String[] rightParts = descriptions[1].split(" ");
                            if (rightParts.length > 0) {
                                paint.setColor(isThisMonth ? CalendarResources.colorHoliday : CalendarResources.colorNormalDayLight);
                                paint.setTextAlign(Paint.Align.RIGHT);
                                canvas.drawText(rightParts[0], rect.right - 2, rect.bottom - 5, paint);
                            }
                        }
                    } else if (CalendarResources.appCode.equals("JP")) {
                        paint.setTextSize(smallTextSize);
                        paint.setColor(CalendarResources.colorNormalDayLight);
                        paint.setTextAlign(Paint.Align.LEFT);
                        canvas.drawText(title, rect.left + 2, rect.bottom - 5, paint);

                        // Only the first contact of type 6 is drawn, at the bottom right.
                        for (Contact contact : dateItemWidget.getContacts()) {
                            if (contact.getType() == 6) {
                                paint.setColor(isThisMonth ? CalendarResources.colorSaturday : CalendarResources.colorNormalDayLight);
                                paint.setTextAlign(Paint.Align.RIGHT);
                                canvas.drawText(contact.getDisplayName(), rect.right - 3, rect.bottom - 5, paint);
                                break;
                            }
                        }
                    } else if (CalendarResources.appCode.equals("KR")) {
                        paint.setTextSize(smallTextSize);
                        paint.setColor(CalendarResources.colorNormalDayLight);
                        paint.setTextAlign(Paint.Align.LEFT);
                        canvas.drawText(title, rect.left + 2, rect.bottom - 5, paint);

                        // Indexed by the last digit of the lunar date, e.g. lunar day 23 gives
                        // entry 3, so the array needs at least ten entries.
                        String guestLocation = CalendarResources.guestLocations[dateItemWidget.getLunarDate() % 10];

                        // Entries equal to entry 0 use the Saturday color and all others the
                        // holiday color.
                        paint.setColor(isThisMonth ? (guestLocation.equals(CalendarResources.guestLocations[0]) ? CalendarResources.colorSaturday : CalendarResources.colorHoliday) : CalendarResources.colorNormalDayLight);
                        paint.setTextAlign(Paint.Align.RIGHT);
                        canvas.drawText(guestLocation, rect.right - 3, rect.bottom - 5, paint);
                    }
                    break;

                case 3:
                    // 달
                    int phaseDay = (dateItemWidget.getLunarDate() % 100);

                    // moonBitmaps is zero-based, while moonNames below is indexed by the lunar day
                    // itself, so it needs an entry at index phaseDay, e.g. 30 for day 30.
                    moonBitmap = CalendarResources.moonBitmaps.get(phaseDay - 1); // 0부터 시작하므로 1 빼기

                    RectF squareRect = CalendarResources.toSquare(rect);
                    // The square leaves room for the day number on top and is narrowed by half the
                    // day size on each side; integer division makes 27 / 2 = 13.
                    squareRect.top += dayTextSize;
                    squareRect.left += dayTextSize / 2;
                    squareRect.right -= dayTextSize / 2;
                    Rect srcRect = new Rect(0, 0, moonBitmap.getWidth(), moonBitmap.getHeight());

                    // The whole moon bitmap is scaled into the square.
                    canvas.drawBitmap(moonBitmap, srcRect, squareRect, paint);

                    paint.setTextSize(smallTextSize);
                    paint.setColor(isThisMonth ? CalendarResources.colorMoon : CalendarResources.colorNormalDayLight);
                    paint.setTextAlign(Paint.Align.LEFT);
                    canvas.drawText(CalendarResources.moonNames[phaseDay], rect.left + 2, rect.bottom - 5, paint);

                    myAccount = dateItemWidget.getAccount();
                    if (myAccount != null) {
                        paint.setColor(isThisMonth ? CalendarResources.colorEclipse : CalendarResources.colorNormalDayLight);
                        paint.setTextAlign(Paint.Align.RIGHT);
                        canvas.drawText(myAccount.getName(), rect.right - 3, rect.bottom - 5, paint);
                    }

                    break;

                case 4:
                    items = new ArrayList<>();
                    // findPrimaryItem must return an item here, as its labels are read without a
                    // check; the three lines share one color and differ only in prefix and label.
                    Schedule item = dateItemWidget.findPrimaryItem();
                    int color = isThisMonth ? CalendarResources.colorHoliday : CalendarResources.colorNormalDayLight;
                    items.add(new TextItem("\uD83C\uDF1E\u2B06\uFE0E" + item.getStartLabel(), color));
                    items.add(new TextItem("\uD83C\uDF1E\u25CF\uFE0E" + item.getBreakLabel(), color));
                    items.add(new TextItem("\uD83C\uDF1E\u2B07\uFE0E" + item.getEndLabel(), color));

                    drawTextLines(canvas, rect, items, rect.top + dayTextSize + lineTextSize + density - 1);
                    break;
            }
            // Advances for every row, including other months' dates, so grid position follows
            // result order.
            cellIndex++;
        }

        String widgetName = context.getPackageName();
        RemoteViews views = new RemoteViews(widgetName, R.layout.month_widget);
        views.setImageViewBitmap(R.id.imageCalendar, calendarBitmap);

        // Labels and counts are built as three lines each so they line up row by row; e.g. 9, 4
        // and 18 give three count lines of those numbers followed by the day label.
        StringBuilder holidaysText = new StringBuilder().append(CalendarResources.holidayLabel).append("\n").append(CalendarResources.saturdayLabel).append("\n").append(CalendarResources.normalDayLabel);
        views.setTextViewText(R.id.txtDayCountLabel, holidaysText.toString());
        StringBuilder holidaysNum = new StringBuilder().append(holidays).append(CalendarResources.dayLabel).append("\n").append(saturdays).append(CalendarResources.dayLabel).append("\n").append(weekdays).append(CalendarResources.dayLabel);
        views.setTextViewText(R.id.txtDayCount, holidaysNum.toString());

        int currentYearFloor = yearMonth / 100;
        // Looks up the row whose lunar date is the first day of the first month of the displayed
        // year, e.g. 20240101 for 2024, to get the year's ganji; findFirst returns null when no
        // such row exists.
        DateEntry dateItem = RealmSetup.realm.where(DateEntry.class).equalTo("lunar", currentYearFloor * 10000 + 101).findFirst();
        String zodiacString = currentYearFloor + " " + dateItem.getYearGanji() + CalendarResources.yearLabel;

        if (CalendarResources.appCode.equals("JP")) {
            views.setTextViewText(R.id.txtYear, new StringBuilder(zodiacString).append("(").append(CalendarResources.getEraName(yearMonth / 100)).append(")").toString());
        } else {
            views.setTextViewText(R.id.txtYear, zodiacString);
        }
        views.setTextViewText(R.id.txtIcon, CalendarResources.getZodiacEmoji(dateItem.getYearGanji()));
        // Month without a leading zero, e.g. 202403 shows 3.
        views.setTextViewText(R.id.txtMonth, "" + yearMonth % 100);
        setClickIntent(views, context, widgetId, "kr.privetor.krcalendar.m.ACTION_TYPE1", R.id.btnType1);
        setClickIntent(views, context, widgetId, "kr.privetor.krcalendar.m.ACTION_TYPE2", R.id.btnType2);
        setClickIntent(views, context, widgetId, "kr.privetor.krcalendar.m.ACTION_TYPE3", R.id.btnType3);
        setClickIntent(views, context, widgetId, "kr.privetor.krcalendar.m.ACTION_TYPE4", R.id.btnType4);
        setClickIntent(views, context, widgetId, "kr.privetor.krcalendar.m.ACTION_TYPE5", R.id.btnType5);
        setClickIntent(views, context, widgetId, "kr.privetor.krcalendar.m.ACTION_PREV_YEAR", R.id.btnPrevYear);
        setClickIntent(views, context, widgetId, "kr.privetor.krcalendar.m.ACTION_PREV_MONTH", R.id.btnPrevMonth);
        setClickIntent(views, context, widgetId, "kr.privetor.krcalendar.m.ACTION_TODAY", R.id.btnToday);
        setClickIntent(views, context, widgetId, "kr.privetor.krcalendar.m.ACTION_NEXT_MONTH", R.id.btnNextMonth);
        setClickIntent(views, context, widgetId, "kr.privetor.krcalendar.m.ACTION_NEXT_YEAR", R.id.btnNextYear);
        // Day button n gets action ACTION_DAY plus n, which onReceive maps back to the cell index.
        for (int index = 0; index < dayButtonIds.length; index++) {
            setClickIntent(views, context, widgetId, "kr.privetor.krcalendar.m.ACTION_DAY" + index, dayButtonIds[index]);
        }

        // The segment matching calendarType gets the selected text color and its select
        // background; Type1 to Type5 map to types 0 to 4.
        int selectedColor = Color.parseColor("#92302e");
        int unselectedColor = Color.WHITE;

        // Type1 버튼 색상 변경
        boolean isType1Selected = calendarType == 0;
        views.setInt(R.id.btnType1, "setTextColor", isType1Selected ? selectedColor : unselectedColor);
        views.setInt(R.id.btnType1, "setBackgroundResource", isType1Selected ? R.drawable.widget_seg_left_select : R.drawable.widget_seg_left);

        // Type2 버튼 색상 변경
        boolean isType2Selected = calendarType == 1;
        views.setInt(R.id.btnType2, "setTextColor", isType2Selected ? selectedColor : unselectedColor);
        views.setInt(R.id.btnType2, "setBackgroundResource", isType2Selected ? R.drawable.widget_seg_center_select : R.drawable.widget_seg_center);

        // Type3 버튼 색상 변경
        boolean isType3Selected = calendarType == 2;
        views.setInt(R.id.btnType3, "setTextColor", isType3Selected ? selectedColor : unselectedColor);
        views.setInt(R.id.btnType3, "setBackgroundResource", isType3Selected ? R.drawable.widget_seg_center_select : R.drawable.widget_seg_center);

        // Type4 버튼 색상 변경
        boolean isType4Selected = calendarType == 3;
        views.setInt(R.id.btnType4, "setTextColor", isType4Selected ? selectedColor : unselectedColor);
        views.setInt(R.id.btnType4, "setBackgroundResource", isType4Selected ? R.drawable.widget_seg_center_select : R.drawable.widget_seg_center);

        // Type5 버튼 색상 변경
        boolean isType5Selected = calendarType == 4;
        views.setInt(R.id.btnType5, "setTextColor", isType5Selected ? selectedColor : unselectedColor);
        views.setInt(R.id.btnType5, "setBackgroundResource", isType5Selected ? R.drawable.widget_seg_right_select : R.drawable.widget_seg_right);

        // Replaces the widget's entire RemoteViews with this one.
        appWidgetManager.updateAppWidget(widgetId, views);
    }

    @Override
    public void onAppWidgetOptionsChanged(Context context, AppWidgetManager appWidgetManager, int appWidgetId, Bundle newOptions) {
        super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions);
        // Re-renders at the new size, keeping the current month.
        updateWidget(context, appWidgetManager, appWidgetId, 0);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();

        // 위젯 전체에 대한 이벤트 처리
        if (action.startsWith("kr.privetor.krcalendar.m.ACTION_DAY")) {
            int i;
            // 어떤 DAY 버튼이 클릭되었는지 확인
            for (i = 0; i < dayButtonIds.length; i++) {
                // equals, not startsWith, so ACTION_DAY1 does not match ACTION_DAY10.
                if (action.equals("kr.privetor.krcalendar.m.ACTION_DAY" + i)) {
                    // 위젯의 캘린더 타입을 앱에 반영하고 앱 실행
                    SettingsStore.load(context);
                    // The widget's type becomes the app's type before the app opens.
                    SettingsStore.setCalendarType(SettingsStore.calendarTypeForWidget);

                    String thisPackage = context.getPackageName();
                    Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(thisPackage);
                    // Extras carry the widget kind, its type, the shown month and the tapped cell
                    // index.
                    launchIntent.putExtra("WIDGET_TYPE", "M");
                    launchIntent.putExtra("WIDGET_CAL_TYPE", SettingsStore.calendarTypeForWidget);
                    launchIntent.putExtra("WIDGET_YYYYMM", yearMonth);
                    launchIntent.putExtra("WIDGET_INDEX", i);
                    // addFlags keeps the flags the launch intent already carries.
                    launchIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

                    context.startActivity(launchIntent);
                    break; // 클릭된 DAY를 찾았으므로 루프 종료
                }
            }
        } else if (action.startsWith("kr.privetor.krcalendar.m.ACTION_")) {

            if ("kr.privetor.krcalendar.m.ACTION_TODAY".equals(action)) {
                yearMonth = DateUtil.todayYearMonth();
            } else if ("kr.privetor.krcalendar.m.ACTION_PREV_YEAR".equals(action)) {
                // From 190012 or below the year does not go back; otherwise e.g. 202403 becomes
                // 202303.
                yearMonth = yearMonth <= 190012 ? yearMonth : yearMonth - 100;
            } else if ("kr.privetor.krcalendar.m.ACTION_PREV_MONTH".equals(action)) {
                // January goes back to December of the previous year, e.g. 202401 - 89 = 202312.
                yearMonth -= yearMonth % 100 == 1 ? 89 : 1;
            } else if ("kr.privetor.krcalendar.m.ACTION_NEXT_MONTH".equals(action)) {
                // December goes forward to January of the next year, e.g. 202312 + 89 = 202401.
                yearMonth += yearMonth % 100 == 12 ? 89 : 1;
            } else if ("kr.privetor.krcalendar.m.ACTION_NEXT_YEAR".equals(action)) {
                // Moves forward only while below 205001, e.g. 204912 becomes 205012 and 205001
                // stays.
                yearMonth = yearMonth < 205001 ? yearMonth + 100 : yearMonth;
            } else {
                // 캘린더 타입을 변경한다.
                SettingsStore.load(context);
                if ("kr.privetor.krcalendar.m.ACTION_TYPE1".equals(action)) {
                    SettingsStore.setCalendarTypeForWidget(0);
                } else if ("kr.privetor.krcalendar.m.ACTION_TYPE2".equals(action)) {
                    SettingsStore.setCalendarTypeForWidget(1);
                } else if ("kr.privetor.krcalendar.m.ACTION_TYPE3".equals(action)) {
                    SettingsStore.setCalendarTypeForWidget(2);
                } else if ("kr.privetor.krcalendar.m.ACTION_TYPE4".equals(action)) {
                    SettingsStore.setCalendarTypeForWidget(3);
                } else if ("kr.privetor.krcalendar.m.ACTION_TYPE5".equals(action)) {
                    SettingsStore.setCalendarTypeForWidget(4);
                }
            }

            // yearMonth and the type are shared, so every MonthWidget instance is re-rendered, not
            // only the one tapped.
            AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
            ComponentName thisWidget = new ComponentName(context, MonthWidget.class);
            int[] allWidgetIds = appWidgetManager.getAppWidgetIds(thisWidget);

            for (int appWidgetId : allWidgetIds) {
                updateWidget(context, appWidgetManager, appWidgetId, 0);
            }
        }
        // The base class dispatches the standard widget broadcasts to onUpdate, onDisabled and the
        // other callbacks; custom actions pass through it unhandled.
        super.onReceive(context, intent);
    }
}
