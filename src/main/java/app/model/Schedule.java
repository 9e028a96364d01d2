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
     * Times are minute offsets from a base value; a negative offset is shown as "--:--".
     */
    public String formatMinutes(int minutes, int sunriseTime) {
        if (minutes < 0) {
            return "--:--";
        }
        int adjustedTime = minutes + sunriseTime;
        // Wraps a negative sum once by a day of 1440 minutes, e.g. -30 becomes 1410 = "23:30".
        // Sums of 1440 or more are not wrapped, so hours can exceed 23.
        if (adjustedTime < 0) {
            adjustedTime += 1440;
        }
        return String.format("%02d:%02d", adjustedTime / 60, adjustedTime % 60);
    }

    public String getStartLabel() {
        // Each label pairs its field with a different stored base time.
        return formatMinutes(a(), SettingsStore.sunriseSunrise);
    }

    public String getEndLabel() {
        return formatMinutes(j(), SettingsStore.sunriseSunset);
    }

    public String getBreakLabel() {
        return formatMinutes(e(), SettingsStore.sunriseSunupper);
    }

    public int getMoonrise() {
        return G();
    }

    public int getMoonTransit() {
        return i();
    }

    public int getMoonset() {
        return y();
    }

    public int getCivilDawnMinutes() {
        return g();
    }

    public int getCivilDuskMinutes() {
        return h();
    }

    public int getNauticalDawnMinutes() {
        return p();
    }

    public int getNauticalDuskMinutes() {
        return r();
    }

    public int getAstroDawnMinutes() {
        return n();
    }

    public int getAstroDuskMinutes() {
        return I();
    }


    @Override
    public GeoPoint B() {
        return null;
    }

    @Override
    public int b() {
        return 0;
    }

    @Override
    public int G() {
        return 0;
    }

    @Override
    public int i() {
        return 0;
    }

    @Override
    public int a() {
        return 0;
    }

    @Override
    public int y() {
        return 0;
    }

    @Override
    public int e() {
        return 0;
    }

    @Override
    public int j() {
        return 0;
    }

    @Override
    public int g() {
        return 0;
    }

    @Override
    public int h() {
        return 0;
    }

    @Override
    public int p() {
        return 0;
    }

    @Override
    public int r() {
        return 0;
    }

    @Override
    public int n() {
        return 0;
    }

    @Override
    public int I() {
        return 0;
    }
}
