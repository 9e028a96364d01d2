/*
 * Checks that RealmSetup opens the calendar database once and that its entries give the expected
 * lunar dates, labels, holidays, ganji, events and sun times. It also checks that a version change
 * empties the files folder but keeps the sibling lib folder, and that models can be created
 * outside the database. SettingsStore is loaded before initRealm in each test, and
 * CalendarResources before the label checks, because the entries build their text from those
 * classes' static fields. The sun-time offsets are static too, so the test resets them after use.
 */
package app.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import calendar.CalendarResources;
import calendar.SettingsStore;

import io.realm.Realm;
import io.realm.RealmResults;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RealmSetupTest {

  @Test
  public void initRealmOpensTheDataOnceAndQueriesIt() {
    Context context = RuntimeEnvironment.getApplication();
    SettingsStore.load(context);
    CalendarResources.loadResources(context);
    RealmSetup.initRealm(context);
    Realm realm = RealmSetup.realm;
    assertTrue(new File(context.getFilesDir(), "default.realm").exists());
    // A second call keeps the instance already open instead of opening another.
    RealmSetup.initRealm(context);
    assertSame(realm, RealmSetup.realm);

    // Dates are stored as yyyymmdd ints; solar 2026-02-17 maps to lunar 2026-01-01.
    DateEntry day = realm.where(DateEntry.class).equalTo("solar", 20260217).findFirst();
    assertEquals(20260101, day.getLunarDate());
    assertEquals(CalendarResources.lunarLabel + " 2026" + CalendarResources.yearLabel + " 1"
        + CalendarResources.monthLabel + " 1" + CalendarResources.dayLabel, day.getLunarDateLabel());
    assertEquals("1.1", day.getShortDate());
    assertTrue(day.isHoliday());
    // The grid's first column is Sunday with day-of-week 1, so Tuesday the 17th gives 3.
    assertEquals(3, day.getDayOfWeek());
    assertEquals("병오(丙午)", day.getYearGanji());
    assertEquals("설날", day.getContacts().get(0).getDisplayName());
    assertEquals("금환일식", day.getAccount().getName());
    // Busan's offsets from Seoul: sunrise 440 - 8, transit 766 - 8, sunset 1093 - 9.
    SettingsStore.sunriseSunrise = -8;
    SettingsStore.sunriseSunupper = -8;
    SettingsStore.sunriseSunset = -9;
    // Stored times are minutes from midnight plus the offsets: 432 is 07:12, 758 is 12:38 and 1084
    // is 18:04.
    Schedule schedule = day.findPrimaryItem();
    assertEquals("07:12", schedule.getStartLabel());
    assertEquals("12:38", schedule.getBreakLabel());
    assertEquals("18:04", schedule.getEndLabel());
    assertEquals("서울", schedule.realmGet$city().getName());
    // The offsets are static and would leak into later tests if left set.
    SettingsStore.sunriseSunrise = SettingsStore.sunriseSunupper = SettingsStore.sunriseSunset = 0;

    assertEquals(20250725, realm.where(DateEntry.class).equalTo("solar", 20250725).findFirst().getSolarDate());
    // Solar 2025-07-25 falls inside a leap lunar month.
    assertTrue(realm.where(DateEntry.class).equalTo("solar", 20250725).findFirst().isLeapMonth());
    // Lookup by lunar date works too: lunar 1900-01-01 is solar 1900-01-31.
    assertEquals(19000131, realm.where(DateEntry.class).equalTo("lunar", 19000101).findFirst().getSolarDate());
    RealmResults<DateEntry> week = realm.where(DateEntry.class).between("solar", 20260215, 20260221).findAll()
        .sort("solar");
    assertEquals(7, week.size());
    assertEquals(20260221, week.get(6).getSolarDate());
    // A date past the data's last year finds nothing rather than throwing.
    assertNull(realm.where(DateEntry.class).equalTo("solar", 20510101).findFirst());
    // Tags are keyed by month and day as four-digit text.
    assertEquals("1919년", realm.where(Tag.class).equalTo("monthDay", "0301").findFirst().getContent().substring(0, 5));
  }

  @Test
  public void versionChangeWipesTheDataFolderButLib() throws Exception {
    Context context = RuntimeEnvironment.getApplication();
    SettingsStore.load(context);
    // The lib folder sits in the app's data folder, beside the cache and files folders.
    File lib = new File(context.getCacheDir().getParent(), "lib/a.so");
    File data = new File(context.getFilesDir(), "sub/old.txt");
    assertTrue(lib.getParentFile().mkdirs() && lib.createNewFile());
    assertTrue(data.getParentFile().mkdirs() && data.createNewFile());

    // An older stored version makes initRealm take the upgrade path.
    SettingsStore.lastVersionNumber = 0;
    RealmSetup.initRealm(context);
    assertTrue(lib.exists());
    assertFalse(data.exists());
    // The new version is stored both in the static field and in preferences, so the wipe runs once
    // per upgrade.
    assertEquals(1, SettingsStore.lastVersionNumber);
    assertEquals(1, SettingsStore.prefs.getInt("lastVersionNumber", 0));
    // The database is recreated after the wipe.
    assertTrue(new File(context.getFilesDir(), "default.realm").exists());
  }

  @Test
  public void modelsAreBuiltOutsideTheRealmToo() {
    // A new object, before it is saved, is built with its model's own constructor.
    assertNull(new Tag().getContent());
    // A negative minute count formats as a placeholder instead of a time.
    assertEquals("--:--", new Schedule().formatMinutes(-1, 0));
    new DateEntry();
    new Contact();
    new Account();
    new GeoPoint();
  }
}
