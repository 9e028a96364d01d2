package app.signals;

import java.util.Calendar;

/**
 * Dates as ints: a day is yyyymmdd, a month is yyyymm. Weeks run from Sunday to Saturday.
 */
public final class DateUtil {
    private DateUtil() {}

    private static int key(Calendar c) {
        // E.g. 5 March 2024 gives 20240305. Calendar months count from 0, hence the +1.
        return c.get(Calendar.YEAR) * 10000 + (c.get(Calendar.MONTH) + 1) * 100 + c.get(Calendar.DAY_OF_MONTH);
    }

    private static Calendar day(int yyyymmdd) {
        Calendar c = Calendar.getInstance();
        // Clearing drops the current time of day, so only the date is set.
        c.clear();
        c.set(yyyymmdd / 10000, (yyyymmdd / 100) % 100 - 1, yyyymmdd % 100);
        return c;
    }

    /** Today on the device clock, as yyyymmdd. */
    public static int getToday() {
        return key(Calendar.getInstance());
    }

    /** The current month as yyyymm. */
    public static int todayYearMonth() {
        return getToday() / 100;
    }

    /** The Sunday of the week that holds the given day. */
    public static int getWeekStart(int yyyymmdd) {
        Calendar c = day(yyyymmdd);
        // SUNDAY is 1, so a Friday (6) steps back 5: 20240301 gives 20240225. add rolls across
        // month ends.
        c.add(Calendar.DAY_OF_MONTH, Calendar.SUNDAY - c.get(Calendar.DAY_OF_WEEK));
        return key(c);
    }

    /** The Saturday of the week that holds the given day. */
    public static int getWeekEnd(int yyyymmdd) {
        Calendar c = day(yyyymmdd);
        c.add(Calendar.DAY_OF_MONTH, Calendar.SATURDAY - c.get(Calendar.DAY_OF_WEEK));
        return key(c);
    }

    /** The first day of the month grid: the Sunday on or before the 1st of yyyymm. */
    public static int monthStart(int yyyymm) {
        return getWeekStart(yyyymm * 100 + 1);
    }

    /** The last day of the month grid: the Saturday on or after the last day of yyyymm. */
    public static int monthEnd(int yyyymm) {
        Calendar c = day(yyyymm * 100 + 1);
        c.add(Calendar.MONTH, 1);
        // The first of the next month, less one day, is the last day: 202402 gives 20240229.
        c.add(Calendar.DAY_OF_MONTH, -1);
        return getWeekEnd(key(c));
    }
}
