/*
 * Realm model object holding sun, moon and twilight values as ints, linked to a GeoPoint city. The
 * start, end and break labels add a per-event offset from SettingsStore to the stored value and
 * format the sum as HH:mm through formatMinutes; the other getters return the raw ints.
 */
package app.model;

import calendar.SettingsStore;

import io.realm.internal.RealmObjectProxy;

import io.realm.RealmObject;
import io.realm.app_model_ScheduleRealmProxyInterface;

public class Schedule extends RealmObject implements app_model_ScheduleRealmProxyInterface {
    public Schedule() {
        if (this instanceof RealmObjectProxy) ((RealmObjectProxy) this).realm$injectObjectContext();
    }

    /**
     * Negative stored minutes print --:-- and skip the offset. Otherwise the offset is added and a
     * negative sum moves up one day of 1440 minutes: 30 with -60 gives -30, then 1410, printed
     * 23:30. Sums of 1440 or more are not wrapped, so 1500 prints 25:00.
     */
    public String formatMinutes(int minutes, int sunriseTime) {
        if (minutes < 0) {
            return "--:--";
        }
        int adjustedTime = minutes + sunriseTime;
        if (adjustedTime < 0) {
            adjustedTime += 1440;
        }
        return String.format("%02d:%02d", adjustedTime / 60, adjustedTime % 60);
    }

    /**
     * Each label pairs its stored value with its own SettingsStore offset; getBreakLabel uses the
     * transit value.
     */
    public String getStartLabel() {
        return formatMinutes(realmGet$sunrise(), SettingsStore.sunriseSunrise);
    }

    public String getEndLabel() {
        return formatMinutes(realmGet$sunset(), SettingsStore.sunriseSunset);
    }

    public String getBreakLabel() {
        return formatMinutes(realmGet$transit(), SettingsStore.sunriseSunupper);
    }

    public int getMoonrise() {
        return realmGet$moonrise();
    }

    public int getMoonTransit() {
        return realmGet$moonTransit();
    }

    public int getMoonset() {
        return realmGet$moonset();
    }

    /**
     * The twilight getters return the stored ints unformatted and without any SettingsStore
     * offset.
     */
    public int getCivilDawnMinutes() {
        return realmGet$civilDawn();
    }

    public int getCivilDuskMinutes() {
        return realmGet$civilDusk();
    }

    public int getNauticalDawnMinutes() {
        return realmGet$nauticalDawn();
    }

    public int getNauticalDuskMinutes() {
        return realmGet$nauticalDusk();
    }

    public int getAstroDawnMinutes() {
        return realmGet$astroDawn();
    }

    public int getAstroDuskMinutes() {
        return realmGet$astroDusk();
    }


    /**
     * The accessors declared here return null or 0, so on a plain instance each label formats 0
     * plus its offset.
     */
    @Override
    public GeoPoint realmGet$city() {
        return null;
    }

    @Override
    public int realmGet$solar() {
        return 0;
    }

    @Override
    public int realmGet$moonrise() {
        return 0;
    }

    @Override
    public int realmGet$moonTransit() {
        return 0;
    }

    @Override
    public int realmGet$sunrise() {
        return 0;
    }

    @Override
    public int realmGet$moonset() {
        return 0;
    }

    @Override
    public int realmGet$transit() {
        return 0;
    }

    @Override
    public int realmGet$sunset() {
        return 0;
    }

    @Override
    public int realmGet$civilDawn() {
        return 0;
    }

    @Override
    public int realmGet$civilDusk() {
        return 0;
    }

    @Override
    public int realmGet$nauticalDawn() {
        return 0;
    }

    @Override
    public int realmGet$nauticalDusk() {
        return 0;
    }

    @Override
    public int realmGet$astroDawn() {
        return 0;
    }

    @Override
    public int realmGet$astroDusk() {
        return 0;
    }
}
