/*
 * Keeps the calendar type settings, sunrise and moon values, font ratios and last version number
 * as static fields mirrored in the app's SharedPreferences. load must run first: it opens the
 * preferences file named after the package, creates the shared editor, and reads every field. A
 * field keeps its current value when its read throws. The two setters update a field and write it
 * back through the shared editor, so calling them before load throws NullPointerException.
 */
package calendar;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

public class SettingsStore {
  public static SharedPreferences prefs = null;
  public static SharedPreferences.Editor prefsEditor = null;

  public static int calendarType = 0;
  public static int calendarTypeForWidget = 0;

  /**
   * Copied from CalendarResources when this class is first initialized, so it is null unless
   * loadResources ran before that; load overwrites it later.
   */
  public static String sunriseCity = CalendarResources.sunriseDefaultCity;
  public static int sunriseSunrise = 0;
  public static int sunriseSunupper = 0;
  public static int sunriseSunset = 0;
  public static int sunriseMoonrise = 0;
  public static int sunriseMoonupper = 0;
  public static int sunriseMoonset = 0;

  public static float fontRatio = 1.2f;
  public static float fontRatioWidget = 1.2f;

  public static int lastVersionNumber = 0;

  /**
   * Each read has its own catch, so one failing key cannot stop the others. A key stored with
   * another type makes its getter throw, and the field keeps its prior value.
   */
  public static void load(Context context) {
    prefs = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
    prefsEditor = SettingsStore.prefs.edit();
    prefsEditor.commit();

    try {
      SettingsStore.calendarType = SettingsStore.prefs.getInt("calendarType", 0);
    } catch (Exception e) {}
    try {
      SettingsStore.calendarTypeForWidget = SettingsStore.prefs.getInt("calendarTypeForWidget", 0);
    } catch (Exception e) {}

    try {
      SettingsStore.sunriseCity = SettingsStore.prefs.getString("sunriseCity_name", CalendarResources.sunriseDefaultCity);
    } catch (Exception e) {
      // Unlike the other keys, a failed city read resets the field to the current default instead
      // of keeping the old value.
      SettingsStore.sunriseCity = CalendarResources.sunriseDefaultCity;
    }

    try {
      SettingsStore.sunriseSunrise = SettingsStore.prefs.getInt("sunriseCity_sunrise", 0);
    } catch (Exception e) {}

    try {
      SettingsStore.sunriseSunupper = SettingsStore.prefs.getInt("sunriseCity_sunupper", 0);
    } catch (Exception e) {}

    try {
      SettingsStore.sunriseSunset = SettingsStore.prefs.getInt("sunriseCity_sunset", 0);
    } catch (Exception e) {}

    try {
      SettingsStore.sunriseMoonrise = SettingsStore.prefs.getInt("sunriseCity_moonrise", 0);
    } catch (Exception e) {}

    try {
      SettingsStore.sunriseMoonupper = SettingsStore.prefs.getInt("sunriseCity_moonupper", 0);
    } catch (Exception e) {}

    try {
      SettingsStore.sunriseMoonset = SettingsStore.prefs.getInt("sunriseCity_moonset", 0);
    } catch (Exception e) {}

    try {
      SettingsStore.fontRatio = SettingsStore.prefs.getFloat("fontRatio", 1.2f);
    } catch (Exception e) {}

    try {
      SettingsStore.fontRatioWidget = SettingsStore.prefs.getFloat("fontRatioWidget", 1.2f);
    } catch (Exception e) {}

    try {
      SettingsStore.lastVersionNumber = SettingsStore.prefs.getInt("lastVersionNumber", 0);
    } catch (Exception e) {
    }

    Log.d("Setting", "init (line 23) : " + context.getPackageName());
  }

  /**
   * commit writes synchronously and its success result is ignored, so the field changes even when
   * the write fails.
   */
  public static void setCalendarType(int calendarTypeParam) {
    SettingsStore.calendarType = calendarTypeParam;
    SettingsStore.prefsEditor.putInt("calendarType", calendarTypeParam);
    SettingsStore.prefsEditor.commit();
  }

  public static void setCalendarTypeForWidget(int calendarTypeParam) {
    SettingsStore.calendarTypeForWidget = calendarTypeParam;
    SettingsStore.prefsEditor.putInt("calendarTypeForWidget", calendarTypeParam);
    SettingsStore.prefsEditor.commit();
  }
}
