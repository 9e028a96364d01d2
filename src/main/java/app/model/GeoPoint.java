/*
 * Realm model object for a named location whose public getters forward to realmGet$ accessors for
 * sun and moon event values; the constructor injects the object context only for RealmObjectProxy
 * instances.
 */
package app.model;

import io.realm.internal.RealmObjectProxy;

import io.realm.RealmObject;
import io.realm.app_model_GeoPointRealmProxyInterface;

public class GeoPoint extends RealmObject implements app_model_GeoPointRealmProxyInterface {
    public GeoPoint() {
        if (this instanceof RealmObjectProxy) ((RealmObjectProxy) this).realm$injectObjectContext();
    }

    public String getName() {
        return realmGet$name();
    }

    /**
     * The Offset getters return the stored int as is, with no conversion or formatting.
     */
    public int getSunriseOffset() {
        return realmGet$sunrise();
    }

    public int getSunTransitOffset() {
        return realmGet$sunTransit();
    }

    public int getSunsetOffset() {
        return realmGet$sunset();
    }

    public int getMoonriseOffset() {
        return realmGet$moonrise();
    }

    public int getMoonTransitOffset() {
        return realmGet$moonTransit();
    }

    public int getMoonsetOffset() {
        return realmGet$moonset();
    }

    @Override
    public String realmGet$name() {
        return null;
    }

    /**
     * Latitude, longitude and English name have accessors but no public getter in this class; like
     * the others, the accessors here return null or 0.
     */
    @Override
    public double realmGet$latitude() {
        return 0;
    }

    @Override
    public double realmGet$longitude() {
        return 0;
    }

    @Override
    public String realmGet$englishName() {
        return null;
    }

    @Override
    public int realmGet$sunrise() {
        return 0;
    }

    @Override
    public int realmGet$sunTransit() {
        return 0;
    }

    @Override
    public int realmGet$sunset() {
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
    public int realmGet$moonset() {
        return 0;
    }
}
