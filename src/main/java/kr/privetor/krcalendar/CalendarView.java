/*
 * Draws a month grid of 7 columns by 6 rows from the days list, one DateEntry per cell in
 * iteration order, and turns a short tap back into the tapped entry for the host activity's day
 * dialog. onDraw picks colors per cell from the SettingsStore calendar type and the
 * CalendarResources app code, then adds type-specific content such as contact names, lunar labels,
 * moon images or sun and moon times. Text sizes are CalendarResources paddings scaled by
 * textScale, which is reloaded from SettingsStore.fontRatio on each draw. paint, days and activity
 * are public and never assigned here, so they must be set before drawing and touch handling.
 */
package kr.privetor.krcalendar;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import app.signals.DateUtil;

import calendar.CalendarResources;
import calendar.SettingsStore;

import app.model.Account;
import app.model.Contact;
import app.model.DateEntry;
import app.model.Schedule;
import app.model.TextItem;

import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;

public class CalendarView extends View {
    /**
     * Size, color, style and alignment are set again before each piece of text, but anti-alias and
     * fake bold stay on once set.
     */
    public Paint paint;
    public int selectedDay;
    /**
     * Overwritten by SettingsStore.fontRatio at the start of each onDraw, before any size is read.
     */
    public float textScale = 1.2F;

    // 달력에 표시되는 날짜 목록
    public RealmResults<DateEntry> days = null;

    public CalendarView(Context context, AttributeSet aAttrs) {
        super(context, aAttrs);
    }

    /**
     * Stacks items downward from baseline top, stepping by one info-size line plus aMargin; text
     * narrower than the cell is centered, and wider text starts one pixel inside the left edge.
     * Example: info size 15 and margin 6 put baselines at top, top+21 and top+42.
     */
    public void drawTexts(Canvas aCanvas, RectF aRect, List<TextItem> aItems, float top, float aMargin) {
        for (TextItem item : aItems) {
            paint.setTextSize(getSizeInfo());
            paint.setColor(item.color);

            Rect rect = new Rect();
            paint.getTextBounds(item.text, 0, item.text.length(), rect);
            if (aRect.width() > rect.width()) {
                paint.setTextAlign(Paint.Align.CENTER);
                aCanvas.drawText(item.text, aRect.centerX(), top, paint);
            } else {
                paint.setTextAlign(Paint.Align.LEFT);
                aCanvas.drawText(item.text, aRect.left + 1, top, paint);
            }

            top += getSizeInfo() + aMargin;
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (days == null)
            return;

        // 글자 미세하게 조정..
        textScale = SettingsStore.fontRatio;

        // The canvas is split evenly, so 700x600 gives 100x100 cells.
        float width = canvas.getWidth() / 7.0F;
        float height = canvas.getHeight() / 6.0F;

        // 오늘 날짜 정보 body 그리기
        int todayValue = DateUtil.getToday();
        // Only the last two digits of selectedDay are compared with each item's month; a match
        // marks the cell as part of the shown month.
        int clickedYearMonth = selectedDay % 100;
        int count = 0;

        // count is the cell index: count 9 falls in column 9 % 7 = 2 and row 9 / 7 = 1.
        for (Iterator<DateEntry> mIterator = days.iterator(); mIterator.hasNext(); ++count) { // 한번에 7개씩.
            DateEntry item = mIterator.next();

            // 한번에 그릴 사각형의 width 와 height
            float left = (count % 7) * width;
            float cellTop = (count / 7) * height;
            PointF pointF = new PointF(left, cellTop);
            RectF rect = new RectF(pointF.x, pointF.y, pointF.x + width, pointF.y + height);

            // 이번달 날짜인지 여부
            boolean isSelected = (clickedYearMonth == item.getMonth());

            // 달력 배경색
            if (SettingsStore.calendarType == 3) { // 달모양
                // The moon view fills every cell black and marks today only with an outline inset
                // by one and two pixels.
                paint.setColor(Color.BLACK);
                paint.setStyle(Paint.Style.FILL);
                canvas.drawRect(rect, paint);

                // 오늘 날짜 배경
                if (item.getSolarDate() == todayValue) {
                    paint.setColor(CalendarResources.colorToday);
                    paint.setStyle(Paint.Style.STROKE);
                    RectF mRect = new RectF(rect.left + 1, rect.top + 1,
                            rect.left + rect.width() - 2, rect.top + rect.height() - 2);
                    canvas.drawRect(mRect, paint);
                }
            } else {
                // 오늘 날짜 배경
                if (item.getSolarDate() == todayValue)
                    paint.setColor(CalendarResources.colorToday);
                else if (isSelected) // 이번달 날짜
                    paint.setColor(CalendarResources.colorNormalBg);
                else // 이번달 아닌 날짜
                    paint.setColor(CalendarResources.colorDisabledBg);
                // Today is checked before month membership, so today's cell gets the today color
                // even outside the shown month.
                paint.setStyle(Paint.Style.FILL);
                canvas.drawRect(rect, paint);
            }

            // 날짜 테두리 그리기
            paint.setColor(Color.GRAY);
            paint.setStyle(Paint.Style.STROKE);
            // The gray border is drawn after the fill, so the fill does not cover it.
            canvas.drawRect(rect, paint);

            // 양력 날짜
            if (isSelected) {
                // Holidays and Sundays share one color, and the moon view uses the light variants
                // on its black cells; days outside the shown month all use colorNormalDayLight,
                // whatever their weekday.
                if (item.isHoliday() || item.getDayOfWeek() == Calendar.SUNDAY) // 공휴일,일요일
                    paint.setColor(SettingsStore.calendarType == 3 ? CalendarResources.colorHolidayLight : CalendarResources.colorHoliday);
                else if (item.getDayOfWeek() == Calendar.SATURDAY) // 토요일
                    paint.setColor(SettingsStore.calendarType == 3 ? CalendarResources.colorSaturdayLight : CalendarResources.colorSaturday);
                else // 평일
                    paint.setColor(SettingsStore.calendarType == 3 ? Color.WHITE : CalendarResources.colorNormalDay);
            } else
                paint.setColor(CalendarResources.colorNormalDayLight); // 이번달 아닌 날짜

            paint.setStyle(Paint.Style.FILL_AND_STROKE);
            paint.setAntiAlias(true);
            paint.setTextSize(getSizeSolar());
            paint.setTextAlign(Paint.Align.RIGHT);
            paint.setFakeBoldText(true);

            // Right-aligned 5 pixels inside the right edge, with its baseline one pixel above the
            // solar text size below the cell top.
            canvas.drawText("" + item.getDay(), pointF.x + width - 5, pointF.y + getSizeSolar() - 1, paint);

            String dayDescription = null;
            // The last two digits of the lunar date give the lunar day, e.g. 15; it indexes the
            // day, moon image and moon name tables below.
            int mLunarDay = item.getLunarDate() % 100;
            // 음력 날을 표시한다.
            if (CalendarResources.appCode.equals("CN")) {
                if (SettingsStore.calendarType == 0)
                    dayDescription = CalendarResources.hanjaDays[mLunarDay - 1] + (item.isLeapMonth() ? CalendarResources.yoonSmallLabel : "");
            } else {
                if (mLunarDay == 1 || mLunarDay == 15 || SettingsStore.calendarType == 2 || SettingsStore.calendarType == 3)
                    dayDescription = "" + item.getShortDate() + (item.isLeapMonth() ? CalendarResources.yoonSmallLabel : "");
            }

            // 음력 날짜 - 문자 출력
            if (dayDescription != null) {
                // Shares the solar baseline but is left-aligned at the opposite corner; only
                // out-of-month cells in the moon view use colorNormalDay.
                if (SettingsStore.calendarType == 3 && !isSelected)
                    paint.setColor(CalendarResources.colorNormalDay);
                else
                    paint.setColor(CalendarResources.colorNormalDayLight);
                paint.setTextSize(getSizeLunar());
                paint.setTextAlign(Paint.Align.LEFT);
                canvas.drawText(dayDescription, pointF.x + 5, pointF.y + getSizeSolar() - 1, paint);
            }

            switch (SettingsStore.calendarType) {
                case 1: {
                    List<TextItem> list = new ArrayList<>();
                    for (Contact c: item.getContacts()) {
                        if (c.getType() == 0) {
                            String name = c.getDisplayName();
                            int color = isSelected ? CalendarResources.colorMoon : CalendarResources.colorNormalDayLight;
                            list.add(new TextItem(name, color));
                        }
                    }

                    boolean isLandscape = rect.width() > rect.height();
                    // In cells taller than wide, the first baseline is one and a half info lines
                    // plus the solar size below the top, with a gap of density times 3; in wider
                    // cells it is one line down, with a gap of density times 0.7.
                    float top = rect.top + (getSizeInfo() * (isLandscape ? 1.0F : 1.5F) + getSizeSolar());
                    float margin = CalendarResources.density * (isLandscape ? 0.7f : 3.0f);
                    drawTexts(canvas, rect, list, top, margin);
                    break;
                }
                case 3: {
                    // Lunar day 1 takes the first bitmap, which is scaled into the square returned
                    // by toSquare.
                    Bitmap bitmap = CalendarResources.moonBitmaps.get(mLunarDay - 1);
                    int mWidth = bitmap.getWidth();
                    int mHeight = bitmap.getHeight();

                    Rect src = new Rect(0, 0, mWidth, mHeight);
                    RectF dist = CalendarResources.toSquare(rect);

                    canvas.drawBitmap(bitmap, src, dist, paint);

                    paint.setTextSize(getSizeSmall());
                    paint.setColor(isSelected ? CalendarResources.colorMoon : CalendarResources.colorNormalDayLight);
                    paint.setTextAlign(Paint.Align.LEFT);
                    // The moon name sits bottom-left, and an Account name, when present, sits
                    // bottom-right on the same baseline.
                    canvas.drawText(CalendarResources.moonNames[mLunarDay], rect.left + 2, rect.bottom - 5, paint);

                    // 월식이나 일식 날이면 표시..
                    Account ect = item.getAccount();
                    if (ect != null) {
                        paint.setColor(isSelected ? CalendarResources.colorEclipse : CalendarResources.colorNormalDayLight);
                        paint.setTextAlign(Paint.Align.RIGHT);
                        canvas.drawText(ect.getName(), rect.right - 3, rect.bottom - 5, paint);
                    }
                    break;
                }
                // Type 2 draws getFormattedDate near the center with a layout chosen by app code;
                // any other app code adds nothing in this case.
                case 2: {
                    paint.setColor(Color.BLACK);
                    paint.setTextAlign(Paint.Align.CENTER);

                    // Narrow cells, no wider than nine small-text widths, show only the first two
                    // characters; getDayGanji() needs at least two characters here.
                    String dayGanji = rect.width() > getSizeSmall() * 9 ? item.getDayGanji() : item.getDayGanji().substring(0, 2);

                    if (CalendarResources.appCode.equals("CN")) {
                        // A CN cell more than 1.5 times as wide as tall draws the date at 40% of
                        // the cell height, just above center; other cells use the fixed gangi
                        // size, lowered by a third of that size.
                        if (rect.width() > rect.height() * 1.5) {
                            paint.setTextSize((float) (rect.height() * 0.4));
                            canvas.drawText("" + item.getFormattedDate(), rect.centerX(), rect.centerY() - 5, paint);
                        } else {
                            paint.setTextSize(getSizeGangi());
                            canvas.drawText(item.getFormattedDate(), rect.centerX(), rect.centerY() + getSizeGangi() / 3, paint);
                        }

                        // 음력간지
                        paint.setColor(CalendarResources.colorNormalDayLight);
                        paint.setTextSize(getSizeLunar());
                        paint.setTextAlign(Paint.Align.LEFT);
                        canvas.drawText(dayGanji, rect.left + 5, rect.top + getSizeSolar() - 1, paint);

                        // 쉼표로 나뉜 두 줄을 아래쪽에 표시
                        final String AUSPICIOUS_SEPARATOR = ",";
                        paint.setTextSize(getSizeSmall());
                        paint.setTextAlign(Paint.Align.LEFT);
                        String[] auspiciousParts = item.getAuspiciousText().split(AUSPICIOUS_SEPARATOR);
                        // Drawn only when the text splits into exactly two parts, with the first
                        // one small line above the second at the bottom left; any other count
                        // draws nothing.
                        if (auspiciousParts.length == 2) {
                            paint.setColor(isSelected ? CalendarResources.colorSaturday : CalendarResources.colorNormalDayLight);
                            canvas.drawText(auspiciousParts[0], rect.left + 2, rect.bottom - 8 - getSizeSmall(), paint);
                            paint.setColor(isSelected ? CalendarResources.colorHoliday : CalendarResources.colorNormalDayLight);
                            canvas.drawText(auspiciousParts[1], rect.left + 2, rect.bottom - 5, paint);
                        }
                    } else if (CalendarResources.appCode.equals("JP")) {
                        paint.setTextSize(getSizeGangi());
                        canvas.drawText(item.getFormattedDate(), rect.centerX(), rect.centerY() + getSizeGangi() / 3, paint);

                        paint.setTextSize(getSizeSmall());
                        paint.setColor(CalendarResources.colorNormalDayLight);
                        paint.setTextAlign(Paint.Align.LEFT);
                        canvas.drawText(dayGanji, rect.left + 2, rect.bottom - 5, paint);

                        // 일본은 날짜 간단 정보.
                        for (Contact c: item.getContacts()) {
                            if (c.getType() == 6) {
                                paint.setColor(isSelected ? CalendarResources.colorSaturday : CalendarResources.colorNormalDayLight);
                                paint.setTextAlign(Paint.Align.RIGHT);
                                canvas.drawText(c.getDisplayName(), rect.right - 3, rect.bottom - 5, paint);
                                break;
                            }
                        }
                    } else if (CalendarResources.appCode.equals("KR")) {
                        paint.setTextSize(getSizeGangi());
                        canvas.drawText(item.getFormattedDate(), rect.centerX(), rect.centerY() + getSizeGangi() / 3, paint);

                        // 요일
                        paint.setTextSize(getSizeSmall());
                        paint.setColor(CalendarResources.colorNormalDayLight);
                        paint.setTextAlign(Paint.Align.LEFT);
                        canvas.drawText(dayGanji, rect.left + 2, rect.bottom - 5, paint);

                        // 손방표시 : 음력기반
                        int index = item.getLunarDate() % 10;
                        String guestLocation = CalendarResources.guestLocations[index];
                        paint.setColor(isSelected ? (guestLocation.equals(CalendarResources.guestLocations[0]) ? CalendarResources.colorSaturday : CalendarResources.colorHoliday) : CalendarResources.colorNormalDayLight);
                        paint.setTextAlign(Paint.Align.RIGHT);
                        canvas.drawText(guestLocation, rect.right - 3, rect.bottom - 5, paint);
                    }
                    break;
                }
                // Lines go in a fixed order: contacts whose type ends in 1, such as 1 or 11, with
                // non-empty names, then types 2 and 99, then 3, then 24, and last the Account
                // name.
                case 0: {
                    List<TextItem> list = new ArrayList<>();
                    for (Contact c : item.getContacts()) {
                        if (c.getType() % 10 == 1 && !c.getDisplayName().isEmpty()) {
                            String name = c.getDisplayName();
                            int color = isSelected ? CalendarResources.colorHoliday : CalendarResources.colorNormalDayLight;
                            list.add(new TextItem(name, color));
                        }
                    }
                    for (Contact c : item.getContacts()) {
                        if (c.getType() == 2 || c.getType() == 99) {
                            String name = c.getDisplayName();
                            int color = CalendarResources.colorNormalDayLight;
                            list.add(new TextItem(name, color));
                        }
                    }
                    for (Contact c : item.getContacts()) {
                        if (c.getType() == 3) {
                            String name = c.getDisplayName();
                            int color = CalendarResources.colorNormalDayLight;
                            list.add(new TextItem(name, color));
                        }
                    }
                    for (Contact c : item.getContacts()) {
                        if (c.getType() == 24) {
                            String name = c.getDisplayName();
                            int textColor = isSelected ? CalendarResources.colorSaturday : CalendarResources.colorNormalDayLight;
                            list.add(new TextItem(name, textColor));
                        }
                    }

                    Account ect = item.getAccount();
                    if (ect != null) {
                        String name = ect.getName();
                        int textColor = isSelected ? CalendarResources.colorEclipse : CalendarResources.colorNormalDayLight;
                        list.add(new TextItem(name, textColor));
                    }

                    boolean isLandscape = rect.width() > rect.height();
                    float top = rect.top + (getSizeInfo() * (isLandscape ? 1.0F : 1.5F) + getSizeSolar());
                    float margin = CalendarResources.density * (isLandscape ? 0.7f : 3.0f);
                    drawTexts(canvas, rect, list, top, margin);
                    break;
                }
                case 4: {
                    List<TextItem> items = new ArrayList<>();
                    // CN allows three lines, and moon rows need maxLines of at least 4, so CN
                    // cells show only sun rows.
                    int lineNumbers = 6;
                    if (CalendarResources.appCode.equals("CN"))
                        lineNumbers = 3;

                    float margin = CalendarResources.density * ((rect.width() > rect.height()) ? 2.5f : 7.5f);
                    // Lines that fit below the solar text and margin, capped and truncated.
                    // Example: height 120, solar 20, margin 15 and info 15 give (120-20-15)/15 =
                    // 5.67, so 5.
                    int maxLines = (int) Math.min((rect.height() - getSizeSolar() - margin) / getSizeInfo(), lineNumbers);

                    int baseColor = CalendarResources.colorNormalDayLight;
                    if (isSelected)
                        baseColor = CalendarResources.colorHoliday;

                    Schedule schedule = item.findPrimaryItem();
                    // With no primary schedule the list stays empty and drawTexts draws nothing.
                    if (schedule != null) {
                        String name = "\uD83C\uDF1E⬆" + schedule.getStartLabel();
                        items.add(new TextItem(name, baseColor));

                        // With the example's 5 lines, the sun break row and the moon transit row
                        // are skipped, which leaves four items: sun start and end, moonrise and
                        // moonset.
                        if (maxLines > lineNumbers - 1) {
                            String name1 = "\uD83C\uDF1E●" + schedule.getBreakLabel();
                            items.add(new TextItem(name1, baseColor));
                        }
                        String name2 = "\uD83C\uDF1E⬇" + schedule.getEndLabel();
                        items.add(new TextItem(name2, baseColor));

                        if (maxLines >= 4) {
                            int textColor = isSelected ? CalendarResources.colorSaturday : CalendarResources.colorNormalDayLight;
                            String name3 = "\uD83C\uDF19⬆" + schedule.formatMinutes(schedule.getMoonrise(), SettingsStore.sunriseMoonrise);
                            items.add(new TextItem(name3, textColor));
                            if (maxLines > 5) {
                                String name4 = "\uD83C\uDF19●" + schedule.formatMinutes(schedule.getMoonTransit(), SettingsStore.sunriseMoonupper);
                                items.add(new TextItem(name4, textColor));
                            }
                            String name5 = "\uD83C\uDF19⬇" + schedule.formatMinutes(schedule.getMoonset(), SettingsStore.sunriseMoonset);
                            items.add(new TextItem(name5, textColor));
                        }
                    }

                    // Leftover height is split into one equal gap per item, used both as the first
                    // offset and as aMargin: the example leaves (120-20-15-60)/4 = 6.25 pixels.
                    float top = rect.top + getSizeSolar() + margin +
                            (rect.height() - getSizeSolar() - margin - items.size() * getSizeInfo()) / items.size();
                    drawTexts(canvas, rect, items, top,
                            (rect.height() - getSizeSolar() - margin - items.size() * getSizeInfo()) / items.size());
                    break;
                }
                default:
                    break;
            }
        }
    }

    public MainActivity activity;
    public PointF touchDownPoint = new PointF(0, 0);

    /**
     * A combined x and y movement under 30 pixels between down and up counts as a tap, and longer
     * moves are ignored. Returning true keeps the rest of the gesture coming after ACTION_DOWN.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN :
                touchDownPoint = new PointF(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_UP :
                // 누른점과 떼는 점이 가까우면 클릭으로 판단
                float gapX = Math.abs(touchDownPoint.x - event.getX());
                float gapY = Math.abs(touchDownPoint.y - event.getY());

                if ((gapX + gapY) < 30) {
                    float width = getWidth() / 7.0F;
                    float height = getHeight() / 6.0F;
                    int mX = (int) (event.getX() / width);
                    int mY = (int) (event.getY() / height);
                    // The +1 and -1 cancel, leaving row * 7 + column, the same order onDraw uses:
                    // a tap at (250, 130) on a 700x600 view gives column 2, row 1, index 9.
                    int curClick = mY * 7 + (mX + 1) - 1; // 몇번째 클릭?.. 그래서 날짜까지..

                    // Taps below the last entry are ignored.
                    if (days != null && curClick < days.size())
                        activity.showDayDialog(days.get(curClick));
                }
        }
        return true;
    }

    /**
     * Truncates padding times textScale to whole pixels, e.g. 16 at scale 1.2 gives 19.
     */
    private int getSizeSolar() {
        return (int) (CalendarResources.smallPadding * textScale);
    }

    /**
     * Not scaled by textScale, so the font setting leaves the centered type 2 date unchanged.
     */
    private int getSizeGangi() {
        return CalendarResources.largePadding;
    }

    private int getSizeLunar() {
        return (int) (CalendarResources.tinyPadding * textScale);
    }

    private int getSizeInfo() {
        return (int) (CalendarResources.mediumPadding * textScale);
    }

    private int getSizeSmall() {
        return (int) (CalendarResources.textPadding * textScale);
    }
}
