/*
 * Each proxy keeps its row and reads every field by column name on each call. The day and schedule
 * proxies also hold the OsSharedRealm and fetch linked rows through it by matching a column value:
 * solar for a day's contacts, schedules and eclipse, and the schedule's city string against
 * GeoPoint's name. Each linked list is fetched once and reused. A single link (eclipse, city)
 * gives the first match, or null when nothing matches.
 */
package io.realm;

import app.model.Account;
import app.model.Contact;
import app.model.DateEntry;
import app.model.GeoPoint;
import app.model.Schedule;
import app.model.Tag;

import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;

import io.realm.internal.OsSharedRealm;

/**
 * Stands in for Realm's generated model proxies: each extends its model and reads its fields
 * from its row of the data file. A day links its contacts, schedules and eclipse (Account) by
 * solar date, a schedule its city by name; links are looked up on first use.
 */
public final class ModelProxies {
    public static final class DateEntryProxy extends DateEntry implements RealmObjectProxy {
        final OsSharedRealm realm;
        final Row row;
        RealmList<Contact> contacts;
        RealmList<Schedule> schedules;
        RealmList<Account> eclipses;

        DateEntryProxy(OsSharedRealm realm, Row row) {
            this.realm = realm;
            this.row = row;
        }

        /**
         * The body is empty here, unlike Realm's generated proxies, which set up their proxy state
         * in this method.
         */
        @Override
        public void realm$injectObjectContext() {
        }

        @Override
        public RealmList realmGet$schedules() {
            if (schedules == null) {
                schedules = realm.linked(Schedule.class, "solar", realmGet$solar());
            }
            return schedules;
        }

        @Override
        public String realmGet$yearGanji() {
            return row.getString("yearGanji");
        }

        @Override
        public int realmGet$lunar() {
            return row.getInt("lunar");
        }

        @Override
        public int realmGet$solar() {
            return row.getInt("solar");
        }

        @Override
        public boolean realmGet$holiday() {
            return row.getBoolean("holiday");
        }

        @Override
        public int realmGet$weekday() {
            return row.getInt("weekday");
        }

        @Override
        public Account realmGet$eclipse() {
            if (eclipses == null) {
                eclipses = realm.linked(Account.class, "solar", realmGet$solar());
            }
            return eclipses.isEmpty() ? null : eclipses.get(0);
        }

        @Override
        public String realmGet$monthGanji() {
            return row.getString("monthGanji");
        }

        @Override
        public String realmGet$dayGanji() {
            return row.getString("dayGanji");
        }

        @Override
        public RealmList realmGet$contacts() {
            if (contacts == null) {
                contacts = realm.linked(Contact.class, "solar", realmGet$solar());
            }
            return contacts;
        }

        @Override
        public String realmGet$auspicious() {
            return row.getString("auspicious");
        }

        @Override
        public boolean realmGet$leap() {
            return row.getBoolean("leap");
        }
    }

    public static final class ContactProxy extends Contact implements RealmObjectProxy {
        final Row row;

        ContactProxy(Row row) {
            this.row = row;
        }

        @Override
        public void realm$injectObjectContext() {
        }

        @Override
        public String realmGet$name() {
            return row.getString("name");
        }

        @Override
        public String realmGet$text() {
            return row.getString("text");
        }

        @Override
        public String realmGet$englishName() {
            return row.getString("englishName");
        }

        @Override
        public String realmGet$agency() {
            return row.getString("agency");
        }

        @Override
        public int realmGet$type() {
            return row.getInt("type");
        }

        @Override
        public String realmGet$shortName() {
            return row.getString("shortName");
        }

        @Override
        public String realmGet$country() {
            return row.getString("country");
        }
    }

    public static final class AccountProxy extends Account implements RealmObjectProxy {
        final Row row;

        AccountProxy(Row row) {
            this.row = row;
        }

        @Override
        public void realm$injectObjectContext() {
        }

        @Override
        public String realmGet$time() {
            return row.getString("time");
        }

        @Override
        public String realmGet$location() {
            return row.getString("location");
        }

        @Override
        public String realmGet$memo() {
            return row.getString("memo");
        }

        @Override
        public long realmGet$solar() {
            return row.getLong("solar");
        }

        @Override
        public String realmGet$name() {
            return row.getString("name");
        }
    }

    public static final class ScheduleProxy extends Schedule implements RealmObjectProxy {
        final OsSharedRealm realm;
        final Row row;
        RealmList<GeoPoint> city;

        ScheduleProxy(OsSharedRealm realm, Row row) {
            this.realm = realm;
            this.row = row;
        }

        @Override
        public void realm$injectObjectContext() {
        }

        @Override
        public GeoPoint realmGet$city() {
            if (city == null) {
                city = realm.linked(GeoPoint.class, "name", row.getString("city"));
            }
            return city.isEmpty() ? null : city.get(0);
        }

        @Override
        public int realmGet$solar() {
            return row.getInt("solar");
        }

        @Override
        public int realmGet$sunrise() {
            return row.getInt("sunrise");
        }

        @Override
        public int realmGet$transit() {
            return row.getInt("transit");
        }

        @Override
        public int realmGet$sunset() {
            return row.getInt("sunset");
        }

        @Override
        public int realmGet$moonrise() {
            return row.getInt("moonrise");
        }

        @Override
        public int realmGet$moonTransit() {
            return row.getInt("moonTransit");
        }

        @Override
        public int realmGet$moonset() {
            return row.getInt("moonset");
        }

        @Override
        public int realmGet$civilDawn() {
            return row.getInt("civilDawn");
        }

        @Override
        public int realmGet$civilDusk() {
            return row.getInt("civilDusk");
        }

        @Override
        public int realmGet$nauticalDawn() {
            return row.getInt("nauticalDawn");
        }

        @Override
        public int realmGet$nauticalDusk() {
            return row.getInt("nauticalDusk");
        }

        @Override
        public int realmGet$astroDawn() {
            return row.getInt("astroDawn");
        }

        @Override
        public int realmGet$astroDusk() {
            return row.getInt("astroDusk");
        }
    }

    public static final class GeoPointProxy extends GeoPoint implements RealmObjectProxy {
        final Row row;

        GeoPointProxy(Row row) {
            this.row = row;
        }

        @Override
        public void realm$injectObjectContext() {
        }

        @Override
        public String realmGet$name() {
            return row.getString("name");
        }

        @Override
        public String realmGet$englishName() {
            return row.getString("englishName");
        }

        @Override
        public double realmGet$latitude() {
            return row.getDouble("latitude");
        }

        @Override
        public double realmGet$longitude() {
            return row.getDouble("longitude");
        }

        @Override
        public int realmGet$sunrise() {
            return row.getInt("sunrise");
        }

        @Override
        public int realmGet$sunTransit() {
            return row.getInt("sunTransit");
        }

        @Override
        public int realmGet$sunset() {
            return row.getInt("sunset");
        }

        @Override
        public int realmGet$moonrise() {
            return row.getInt("moonrise");
        }

        @Override
        public int realmGet$moonTransit() {
            return row.getInt("moonTransit");
        }

        @Override
        public int realmGet$moonset() {
            return row.getInt("moonset");
        }
    }

    public static final class TagProxy extends Tag implements RealmObjectProxy {
        final Row row;

        TagProxy(Row row) {
            this.row = row;
        }

        @Override
        public void realm$injectObjectContext() {
        }

        @Override
        public String realmGet$monthDay() {
            return row.getString("monthDay");
        }

        @Override
        public String realmGet$content() {
            return row.getString("content");
        }
    }
}
