/*
 * Realm model object whose public getters forward to realmGet$ accessors, with getDisplayName
 * choosing between two name fields; the constructor injects the object context only for
 * RealmObjectProxy instances.
 */
package app.model;

import io.realm.internal.RealmObjectProxy;

import io.realm.RealmObject;
import io.realm.app_model_ContactRealmProxyInterface;

public class Contact extends RealmObject implements app_model_ContactRealmProxyInterface {
    public Contact() {
        if (this instanceof RealmObjectProxy) ((RealmObjectProxy) this).realm$injectObjectContext();
    }

    /**
     * Falls back to realmGet$name() when realmGet$shortName() is empty; realmGet$shortName() must
     * not return null here, or length() throws.
     */
    public String getDisplayName() {
        // For example, a short name of "" returns the full name, while a short name of "AB" is
        // returned unchanged and the full name is never read.
        if (realmGet$shortName().length() == 0) {
            return realmGet$name();
        }
        return realmGet$shortName();
    }

    public int getType() {
        return realmGet$type();
    }

    public String getText() {
        return realmGet$text();
    }

    public String getEnglishName() {
        return realmGet$englishName();
    }

    public String getCountry() {
        return realmGet$country();
    }

    public String getAgency() {
        return realmGet$agency();
    }

    /**
     * The accessors declared in this class return null or 0, so stored values appear only where
     * the runtime type overrides them.
     */
    @Override
    public String realmGet$name() {
        return null;
    }

    @Override
    public String realmGet$text() {
        return null;
    }

    @Override
    public String realmGet$englishName() {
        return null;
    }

    @Override
    public String realmGet$agency() {
        return null;
    }

    @Override
    public int realmGet$type() {
        return 0;
    }

    @Override
    public String realmGet$shortName() {
        return null;
    }

    @Override
    public String realmGet$country() {
        return null;
    }
}
