package app.model;

import io.realm.internal.RealmObjectProxy;

import io.realm.RealmObject;
import io.realm.app_model_ContactRealmProxyInterface;

/**
 * Model class; the getters below return fixed defaults in this class.
 */
public class Contact extends RealmObject implements app_model_ContactRealmProxyInterface {
    public Contact() {
        if (this instanceof RealmObjectProxy) ((RealmObjectProxy) this).realm$injectObjectContext();
    }

    /**
     * Falls back to c() when v() is empty; v() must not return null here, or length() throws.
     */
    public String getDisplayName() {
        if (v().length() == 0) {
            return c();
        }
        return v();
    }

    public int getType() {
        return J();
    }

    public String getText() {
        return x();
    }

    public String getEnglishName() {
        return H();
    }

    public String getCountry() {
        return z();
    }

    public String getAgency() {
        return d();
    }

    @Override
    public String c() {
        return null;
    }

    @Override
    public String x() {
        return null;
    }

    @Override
    public String H() {
        return null;
    }

    @Override
    public String d() {
        return null;
    }

    @Override
    public int J() {
        return 0;
    }

    @Override
    public String v() {
        return null;
    }

    @Override
    public String z() {
        return null;
    }
}
