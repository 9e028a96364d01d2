package app.model;

import io.realm.internal.RealmObjectProxy;

import io.realm.RealmObject;
import io.realm.app_model_GeoPointRealmProxyInterface;

/**
 * Model class whose accessors return fixed defaults.
 */
public class GeoPoint extends RealmObject implements app_model_GeoPointRealmProxyInterface {
    public GeoPoint() {
        if (this instanceof RealmObjectProxy) ((RealmObjectProxy) this).realm$injectObjectContext();
    }

    public String getName() {
        return c();
    }

    public int getSunriseOffset() {
        return g();
    }

    public int getSunTransitOffset() {
        return i();
    }

    public int getSunsetOffset() {
        return h();
    }

    public int getMoonriseOffset() {
        return e();
    }

    public int getMoonTransitOffset() {
        return j();
    }

    public int getMoonsetOffset() {
        return a();
    }

    @Override
    public String c() {
        return null;
    }

    @Override
    public double w() {
        return 0;
    }

    @Override
    public double l() {
        return 0;
    }

    @Override
    public String f() {
        return null;
    }

    @Override
    public int g() {
        return 0;
    }

    @Override
    public int i() {
        return 0;
    }

    @Override
    public int h() {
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
    public int a() {
        return 0;
    }
}
