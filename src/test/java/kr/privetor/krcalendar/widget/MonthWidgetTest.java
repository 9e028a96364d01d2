/*
 * Places month widgets through Robolectric's widget manager at a chosen yearMonth. It checks their
 * text, the calendar bitmap drawn for each type, and the buttons that change the type, month and
 * year. The bitmap is a 7-by-6 grid. background samples a cell's corner and shows searches a cell
 * for a colour, so the drawing checks rest on pixel colours. MonthWidget.yearMonth is static and
 * shared by all placed widgets, so moving it from one widget redraws the others.
 */
package kr.privetor.krcalendar.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.signals.DateUtil;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;

import calendar.CalendarResources;
import calendar.SettingsStore;

import kr.privetor.krcalendar.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAppWidgetManager;

/** September 2026: Sunday 08-30 is cell 0, so day d of September is cell d + 1. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MonthWidgetTest {
  private final Context context = RuntimeEnvironment.getApplication();
  /**
   * The shadow keeps each created widget and the view inflated for it.
   */
  private final ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(context));

  private View create(int yearMonth) {
    // Set before the widget is created, because its first draw reads this value.
    MonthWidget.yearMonth = yearMonth;
    return widgets.getViewFor(widgets.createWidget(MonthWidget.class, R.layout.month_widget));
  }

  private static void click(View view, int id) {
    view.findViewById(id).performClick();
    shadowOf(Looper.getMainLooper()).idle();
  }

  private static String text(View view, int id) {
    return ((TextView) view.findViewById(id)).getText().toString();
  }

  private static Bitmap bitmap(View view) {
    return ((BitmapDrawable) ((ImageView) view.findViewById(R.id.imageCalendar)).getDrawable()).getBitmap();
  }

  /** A pixel near the top left corner of a cell, where nothing is written. */
  private static int background(Bitmap b, int cell) {
    // Three pixels in from the cell's top left corner: in a 700x600 bitmap, cell 9 samples (203,
    // 103).
    return b.getPixel((int) (cell % 7 * b.getWidth() / 7f) + 3, (int) (cell / 7 * b.getHeight() / 6f) + 3);
  }

  /** Whether some pixel of the cell is the colour, or the colour blended half or more over the cell's background. */
  private static boolean shows(Bitmap b, int cell, int color) {
    int bg = background(b, cell);
    int x0 = (int) (cell % 7 * b.getWidth() / 7f);
    int y0 = (int) (cell / 7 * b.getHeight() / 6f);
    // One pixel is skipped at each edge so that grid lines are not read.
    for (int y = y0 + 1; y < y0 + b.getHeight() / 6 - 1; y++) {
      for (int x = x0 + 1; x < x0 + b.getWidth() / 7 - 1; x++) {
        double[] d = new double[3];
        double[] c = new double[3];
        double dot = 0, len = 0, off = 0;
        for (int i = 0; i < 3; i++) {
          // Channel i is taken from bits 8*i, so i = 0, 1, 2 are blue, green and red; alpha is
          // ignored.
          d[i] = (b.getPixel(x, y) >> 8 * i & 255) - (bg >> 8 * i & 255);
          c[i] = (color >> 8 * i & 255) - (bg >> 8 * i & 255);
          // dot / len projects the pixel's difference from the background onto the colour's
          // difference, giving how far the pixel is blended toward the colour.
          dot += d[i] * c[i];
          len += c[i] * c[i];
        }
        // off is the squared distance of the pixel from the line running from background to
        // colour.
        for (int i = 0; i < 3; i++) off += Math.pow(d[i] - dot / len * c[i], 2);
        // A pixel counts if it is blended between half and slightly over full strength and lies
        // within a distance of 20 of that line. If the colour equals the background, len is zero,
        // the ratio is NaN and no pixel matches.
        if (dot / len >= 0.5 && dot / len <= 1.05 && off < 400) return true;
      }
    }
    return false;
  }

  @Test
  public void onUpdateDrawsTheMonthCountsYearAndActions() {
    View view = create(202609);
    assertEquals("9", text(view, R.id.txtMonth));
    assertEquals("2026 병오(丙午)년", text(view, R.id.txtYear));
    assertEquals("\uD83D\uDC34", text(view, R.id.txtIcon));
    // The counts are given in order: holiday, Saturday, weekday. Their sum, 7 + 3 + 20, is the 30
    // days of September.
    assertEquals("휴일\n토요일\n평일", text(view, R.id.txtDayCountLabel));
    assertEquals("7일\n3일\n20일", text(view, R.id.txtDayCount));
    Bitmap b = bitmap(view);
    // Cell 0 is August 30 and cell 34 is October 3, both outside the month; cell 2 is September 1.
    assertEquals(CalendarResources.colorDisabledBg, background(b, 0));
    assertEquals(CalendarResources.colorNormalBg, background(b, 2));
    assertEquals(CalendarResources.colorDisabledBg, background(b, 34));
    // Type 0: 추석 in the holiday colour, 백로 (a Monday) in the Saturday colour, no international day.
    assertTrue(shows(b, 26, CalendarResources.colorHoliday));
    assertTrue(shows(b, 8, CalendarResources.colorSaturday));
    assertFalse(shows(b, 22, CalendarResources.colorUnDay));
    int[] buttons = {R.id.btnType1, R.id.btnType2, R.id.btnType3, R.id.btnType4, R.id.btnType5,
        R.id.btnPrevYear, R.id.btnPrevMonth, R.id.btnToday, R.id.btnNextMonth, R.id.btnNextYear};
    for (int id : buttons) {
      assertTrue(view.findViewById(id).hasOnClickListeners());
    }
    // Every day cell has a click action, not just the cells in the month.
    for (int id : MonthWidget.dayButtonIds) {
      assertTrue(view.findViewById(id).hasOnClickListeners());
    }

    click(view, R.id.btnToday);
    int today = DateUtil.getToday();
    // today / 100 % 100 is today's month.
    assertEquals("" + today / 100 % 100, text(view, R.id.txtMonth));
    int start = DateUtil.monthStart(today / 100);
    // The days from the grid's first Sunday to today give today's cell index.
    long cell = ChronoUnit.DAYS.between(LocalDate.of(start / 10000, start / 100 % 100, start % 100),
        LocalDate.of(today / 10000, today / 100 % 100, today % 100));
    assertEquals(CalendarResources.colorToday, background(bitmap(view), (int) cell));
  }

  @Test
  public void typeButtonsSaveTheTypeAndDrawItsLines() {
    View view = create(202609);
    click(view, R.id.btnType2);
    // btnType2 stores type 1 under a key separate from the app's own type.
    assertEquals(1, SettingsStore.prefs.getInt("calendarTypeForWidget", -1));
    // The selected type's button is drawn in the accent colour and the others in white.
    assertEquals(Color.parseColor("#92302e"), ((TextView) view.findViewById(R.id.btnType2)).getCurrentTextColor());
    assertEquals(Color.WHITE, ((TextView) view.findViewById(R.id.btnType1)).getCurrentTextColor());
    assertTrue(shows(bitmap(view), 22, CalendarResources.colorUnDay));

    // Guest direction: lunar 08-15 (cell 26) west in the holiday colour, 08-10 (Sunday, cell 21) none in the Saturday colour.
    click(view, R.id.btnType3);
    assertEquals(2, SettingsStore.prefs.getInt("calendarTypeForWidget", -1));
    Bitmap b = bitmap(view);
    assertTrue(shows(b, 26, CalendarResources.colorHoliday));
    // Cell 21 is September 20, a Sunday; cell 28 is September 27, also a Sunday, checked for the
    // absence of that colour.
    assertTrue(shows(b, 21, CalendarResources.colorSaturday));
    assertFalse(shows(b, 21 + 7, CalendarResources.colorSaturday));

    // Moon: black cells, lunar day 1 (cell 12) a dark disc, day 5 (cell 16) a lighter one, the names in the moon colour.
    click(view, R.id.btnType4);
    b = bitmap(view);
    // In the moon type the cell background is black.
    assertEquals(Color.BLACK, background(b, 12));
    assertTrue(shows(b, 12, 0xFF363636));
    assertTrue(shows(b, 16, 0xFF707070));
    assertTrue(shows(b, 16, CalendarResources.colorMoon));

    // Sun times in the holiday colour on a plain Tuesday.
    click(view, R.id.btnType5);
    assertEquals(4, SettingsStore.prefs.getInt("calendarTypeForWidget", -1));
    // Cell 2 is September 1, a Tuesday.
    assertTrue(shows(bitmap(view), 2, CalendarResources.colorHoliday));
  }

  @Test
  public void monthAndYearButtonsMoveEveryMonthWidget() {
    View view = create(202612);
    // A second widget, whose view should follow moves made from the first.
    View other = widgets.getViewFor(widgets.createWidget(MonthWidget.class, R.layout.month_widget));
    click(view, R.id.btnNextMonth);
    // Next month from 202612 rolls over into 2027.
    assertEquals(202701, MonthWidget.yearMonth);
    assertEquals("1", text(other, R.id.txtMonth));
    assertEquals("2027 정미(丁未)년", text(other, R.id.txtYear));
    click(view, R.id.btnPrevMonth);
    click(view, R.id.btnPrevYear);
    // Back one month, then back one year: 202612 goes to 202611, then to 202511, then back to
    // 202512 — more simply, the month step and the year step from 202701 land on 202512.
    assertEquals(202512, MonthWidget.yearMonth);
    assertEquals("12", text(other, R.id.txtMonth));

    MonthWidget.yearMonth = 190005;
    // A year back from 190005 would fall before 1900, so yearMonth stays; the widgets are still
    // redrawn.
    click(view, R.id.btnPrevYear);
    assertEquals(190005, MonthWidget.yearMonth);
    assertEquals("1900 경자(庚子)년", text(other, R.id.txtYear));
    MonthWidget.yearMonth = 205003;
    // A year forward from 205003 would pass 2050 and is ignored; the following step back gives
    // 2049.
    click(view, R.id.btnNextYear);
    assertEquals(205003, MonthWidget.yearMonth);
    click(view, R.id.btnPrevYear);
    assertEquals("2049 기사(己巳)년", text(other, R.id.txtYear));
  }
}
