/*
 * Holds app-wide strings, colors, paddings, moon icons and lookup tables as static fields that the
 * rest of the calendar code reads directly. loadResources fills most of them from the Android
 * resources of a Context and must run before they are read. Until then the string and color fields
 * are null or zero, and the paddings keep their density-2 defaults. getZodiacEmoji needs
 * gangiHanja to be loaded first, while toSquare, getEraName and the fixed tables work without
 * loading.
 */
package calendar;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

import kr.privetor.krcalendar.R;

public class CalendarResources {
  public static String dayLabel;
  public static String holidayLabel;
  public static String saturdayLabel;
  public static String normalDayLabel;
  public static String yoonSmallLabel;
  public static String yoonBigLabel;
  public static String lunarLabel;
  public static String doneLabel;
  public static String cancelLabel;
  public static String anniversaryLabel;
  public static String englishNameLabel;
  public static String myCountryLabel;
  public static String agencyLabel;
  public static String guestLocLabel;
  public static String eventLabel;
  public static String sunriseLabel;
  public static String sunsetLabel;
  public static String moonriseLabel;
  public static String moonsetLabel;
  public static String upperLabel;
  public static String noInfoLabel;
  public static String civilLabel;
  public static String nauticalLabel;
  public static String astronomicLabel;
  public static String timeLabel;
  public static String locLabel;
  /**
   * Starts at 2.0 so the padding defaults below match a density-2 screen; loadResources replaces
   * it with the real display density.
   */
  public static float density = 2.0f;

  /**
   * Static initializers run in order, so each derived padding uses the initial 30. That gives tiny
   * 15, medium 15 + 2 = 17 (30 / 14 is 2 in integer division), large 60 and text 15 until
   * loadResources recomputes them.
   */
  public static int smallPadding = 30; // 15 * density
  public static int tinyPadding = smallPadding / 2;
  public static int mediumPadding = smallPadding / 2 + smallPadding / 14;
  public static int largePadding = smallPadding * 2;
  public static int textPadding = smallPadding / 2;

  public static int colorToday;
  public static int colorNormalBg;
  public static int colorDisabledBg;
  public static int colorHoliday;
  public static int colorSaturday;
  public static int colorNormalDay;
  public static int colorUnDay;
  public static int colorEclipse;
  public static int colorMoon;
  public static int colorHolidayLight;
  public static int colorSaturdayLight;
  public static int colorNormalDayLight;
  public static int colorLunar;

  public static String sunriseDefaultCity;

  public static String appCode;
  public static String yearLabel;
  public static String monthLabel;
  /**
   * All three arrays stay null until loadResources runs; gangiHanja is matched position by
   * position against zodiacEmojis.
   */
  public static String [] guestLocations = null;
  public static String [] gangiHanja = null;
  public static String [] moonNames = null;

  /**
   * Filled by loadResources with one decoded bitmap per small moon icon, in the same order as
   * moonSmallIconIds.
   */
  public static List<Bitmap> moonBitmaps = new ArrayList<Bitmap>();


  /**
   * Thirty drawable ids in order from moon_b_1 to moon_b_30, so position i holds the big icon
   * numbered i + 1.
   */
  public static int [] moonBigIconIds;
  static {
    {
      moonBigIconIds = new int []{R.drawable.moon_b_1, R.drawable.moon_b_2, R.drawable.moon_b_3, R.drawable.moon_b_4,
        R.drawable.moon_b_5, R.drawable.moon_b_6, R.drawable.moon_b_7, R.drawable.moon_b_8, R.drawable.moon_b_9, R.drawable.moon_b_10,
        R.drawable.moon_b_11, R.drawable.moon_b_12, R.drawable.moon_b_13, R.drawable.moon_b_14, R.drawable.moon_b_15,
        R.drawable.moon_b_16, R.drawable.moon_b_17, R.drawable.moon_b_18, R.drawable.moon_b_19, R.drawable.moon_b_20,
        R.drawable.moon_b_21, R.drawable.moon_b_22, R.drawable.moon_b_23, R.drawable.moon_b_24, R.drawable.moon_b_25,
        R.drawable.moon_b_26, R.drawable.moon_b_27, R.drawable.moon_b_28, R.drawable.moon_b_29, R.drawable.moon_b_30};
    }
  }

  /**
   * Thirty ids from moon_s_1 to moon_s_30, matching moonBigIconIds position by position;
   * loadResources decodes these into moonBitmaps.
   */
  public static int [] moonSmallIconIds;
  static {
    {
      moonSmallIconIds = new int [] {R.drawable.moon_s_1, R.drawable.moon_s_2, R.drawable.moon_s_3, R.drawable.moon_s_4,
        R.drawable.moon_s_5, R.drawable.moon_s_6, R.drawable.moon_s_7, R.drawable.moon_s_8, R.drawable.moon_s_9,
        R.drawable.moon_s_10, R.drawable.moon_s_11, R.drawable.moon_s_12, R.drawable.moon_s_13, R.drawable.moon_s_14, R.drawable.moon_s_15, R.drawable.moon_s_16,
        R.drawable.moon_s_17, R.drawable.moon_s_18, R.drawable.moon_s_19, R.drawable.moon_s_20, R.drawable.moon_s_21, R.drawable.moon_s_22,
        R.drawable.moon_s_23, R.drawable.moon_s_24,R.drawable.moon_s_25, R.drawable.moon_s_26, R.drawable.moon_s_27, R.drawable.moon_s_28,
        R.drawable.moon_s_29, R.drawable.moon_s_30};
    }
  }

  /**
   * Returns the largest square centred along the longer side of rf, moved in by 1 at the start and
   * by 2 at the end on both axes. For rf from (0,0) to (100,60) the width is larger, so left = 0 +
   * 20 + 1 = 21, top = 1, right = 0 + 20 + 60 - 2 = 78 and bottom = 58, giving a 57 by 57 square.
   * When width equals height the else branch runs with a shift of zero.
   */
  public static RectF toSquare(RectF rf) {
    if (rf.width() > rf.height()) {
      return new RectF(
          rf.left + (rf.width() -rf.height()) / 2 + 1, rf.top + 1,
          rf.left + (rf.width() -rf.height()) / 2 + rf.height() -2, rf.top + rf.height() -2);
    } else {
      return new RectF(
          rf.left + 1, rf.top + (rf.height() -rf.width()) / 2 + 1,
          rf.left + rf.width() -2, rf.top + (rf.height() -rf.width()) / 2 + rf.width() -2);
    }
  }

  /**
   * Twelve entries, read by getZodiacEmoji at the index where the matching gangiHanja entry is
   * found.
   */
  public static String [] zodiacEmojis = new String [] {"\uD83D\uDC00", "\uD83D\uDC2E", "\uD83D\uDC2F", "\uD83D\uDC30", "\uD83D\uDC32", "\uD83D\uDC0D",
    "\uD83D\uDC34", "\uD83D\uDC11", "\uD83D\uDC35", "\uD83D\uDC14", "\uD83D\uDC36", "\uD83D\uDC37"};

  /**
   * Removes every ")" and takes the last remaining character, so for a value ending in a closing
   * bracket the character just before it decides. Returns the emoji at the first gangiHanja index
   * equal to that character, or "" if none matches. If gangiHanja has not been loaded, the loop
   * throws NullPointerException. An input that is empty once brackets are removed makes substring
   * throw.
   */
  public static String getZodiacEmoji(String ganji) {
    final String withoutBracket = ganji.replace(")", "");
    final String zodiacLabel = withoutBracket.substring(withoutBracket.length()-1, withoutBracket.length());
    for (int i = 0; i < CalendarResources.gangiHanja.length; i = i + 1) {
      if (CalendarResources.gangiHanja[i].equals(zodiacLabel)) {
        return CalendarResources.zodiacEmojis[i];
      }
    }
    return "";
  }

  /**
   * Thirty labels for days 1 to 30, indexed by day minus one.
   */
  public static String [] hanjaDays = new String [] {"初一", "初二", "初三", "初四", "初五", "初六", "初七", "初八", "初九", "初十",
    "十一", "十二", "十三", "十四", "十五", "十六", "十七", "十八", "十九", "二十",
    "廿一", "廿二", "廿三", "廿四", "廿五", "廿六", "廿七", "廿八", "廿九", "三十"};

    /**
     * Must run before any code reads the string, color or array fields. Calling it again refreshes
     * the strings, colors and paddings, but the bitmaps decoded on the first call are kept.
     */
    public static void loadResources(Context context) {
    final Resources resources = context.getResources();

    resources.getStringArray(R.array.sipgan_hanja);
    CalendarResources.gangiHanja = resources.getStringArray(R.array.gangi_hanja);
    CalendarResources.guestLocations = resources.getStringArray(R.array.guest_loc);
    CalendarResources.moonNames = resources.getStringArray(R.array.moon_names);

    CalendarResources.appCode = resources.getString(R.string.app_code);
    CalendarResources.sunriseDefaultCity = resources.getString(R.string.sunrise_def_city);

    CalendarResources.yearLabel = resources.getString(R.string.char_year);
    CalendarResources.monthLabel = resources.getString(R.string.char_month);
    CalendarResources.dayLabel = resources.getString(R.string.char_day);
    CalendarResources.holidayLabel = resources.getString(R.string.char_holiday);
    CalendarResources.saturdayLabel = resources.getString(R.string.char_saturday);
    CalendarResources.normalDayLabel = resources.getString(R.string.char_normalday);

    CalendarResources.yoonSmallLabel = resources.getString(R.string.char_yoon_s);
    CalendarResources.yoonBigLabel = resources.getString(R.string.char_yoon_b);
    CalendarResources.lunarLabel = resources.getString(R.string.char_lunar);

    CalendarResources.doneLabel = resources.getString(R.string.char_done);
    CalendarResources.cancelLabel = resources.getString(R.string.char_cancel);
    CalendarResources.anniversaryLabel = resources.getString(R.string.char_anniv);
    CalendarResources.englishNameLabel = resources.getString(R.string.char_engname);
    CalendarResources.myCountryLabel = resources.getString(R.string.char_mycountry);
    CalendarResources.agencyLabel = resources.getString(R.string.char_agency);
    CalendarResources.guestLocLabel = resources.getString(R.string.char_guestloc);
    CalendarResources.eventLabel = resources.getString(R.string.char_event);

    CalendarResources.sunriseLabel = resources.getString(R.string.char_sunrise);
    CalendarResources.sunsetLabel = resources.getString(R.string.char_sunset);
    CalendarResources.moonriseLabel = resources.getString(R.string.char_moonrise);
    CalendarResources.moonsetLabel = resources.getString(R.string.char_moonset);
    CalendarResources.upperLabel = resources.getString(R.string.char_upper);
    CalendarResources.noInfoLabel = resources.getString(R.string.char_noinfo);
    CalendarResources.civilLabel = resources.getString(R.string.cahr_civil);
    CalendarResources.nauticalLabel = resources.getString(R.string.cahr_nautical);
    CalendarResources.astronomicLabel = resources.getString(R.string.cahr_astronomic);

    resources.getString(R.string.cahr_gangi);
    CalendarResources.timeLabel = resources.getString(R.string.char_time);
    CalendarResources.locLabel = resources.getString(R.string.char_loc);

    // Filling only while the list is empty stops repeated calls from appending a second set of 30
    // bitmaps.
    if (CalendarResources.moonBitmaps.size() == 0) {
      for (int n = 0; n < CalendarResources.moonSmallIconIds.length; n++) {
        CalendarResources.moonBitmaps.add(BitmapFactory.decodeResource(resources, CalendarResources.moonSmallIconIds[n]));
      }
    }

    // If reading the display metrics throws, density and every padding keep their previous values,
    // which are the defaults on a first call. The casts truncate: at density 3.0, small is 45,
    // tiny 22 (from 22.5), medium 25 (from 25.5), large 90 and text 21.
    try {
      CalendarResources.density = context.getResources().getDisplayMetrics().density;
      CalendarResources.smallPadding = (int) (15.0 * CalendarResources.density);
      CalendarResources.tinyPadding = (int) (7.5 * CalendarResources.density);
      CalendarResources.mediumPadding = (int) (8.5 * CalendarResources.density);
      CalendarResources.largePadding = (int) (30.0 * CalendarResources.density);
      CalendarResources.textPadding = (int)(7.0 * CalendarResources.density);
    } catch (Exception e) {
    }

    // Colors are read after the padding block, so they are still set when that block fails.
    CalendarResources.colorToday = resources.getColor(R.color.todayBG);
    CalendarResources.colorNormalBg = resources.getColor(R.color.normalBG);
    CalendarResources.colorDisabledBg = resources.getColor(R.color.disableBG);
    CalendarResources.colorHoliday = resources.getColor(R.color.holidayFG);
    CalendarResources.colorSaturday = resources.getColor(R.color.saturdayFG);
    CalendarResources.colorNormalDay = resources.getColor(R.color.normaldayFG);
    CalendarResources.colorUnDay = resources.getColor(R.color.undayFG);
    CalendarResources.colorEclipse = resources.getColor(R.color.eclipseFG);
    CalendarResources.colorMoon = resources.getColor(R.color.moonFG);
    CalendarResources.colorHolidayLight = resources.getColor(R.color.holidayLihgtFG);
    CalendarResources.colorSaturdayLight = resources.getColor(R.color.saturdayLihgtFG);
    CalendarResources.colorNormalDayLight = resources.getColor(R.color.normaldayLihgtFG);
    CalendarResources.colorLunar = resources.getColor(R.color.lunarFG);
  }

  /**
   * Maps a Gregorian year to a Japanese era name and year number using fixed cut-offs. For
   * example, 1926 gives 大正 with 1926 - 1911 = 15, and 1927 gives 昭和 with 1927 - 1925 = 2. From
   * 1989 on the result is 平成, and 1989 is year 1. Every year up to 1911 uses 明治 with year - 1867.
   */
  public static String getEraName(int year) {
    String era = "";
    if (year <= 1911) {
      era = "明治" + (year - 1867) + "年";
    } else if (year <= 1926) {
      era = "大正" + (year - 1911) + "年";
    } else if (year <= 1988) {
      era = "昭和" + (year - 1925) + "年";
    } else {
      era = "平成" + (year - 1988) + "年";
    }
    return era;
  }
}
