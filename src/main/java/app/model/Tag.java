/*
 * Realm model object with content and monthDay string accessors; only content has a public getter,
 * and both accessors declared here return null.
 */
package app.model;

import io.realm.internal.RealmObjectProxy;

import io.realm.RealmObject;
import io.realm.app_model_TagRealmProxyInterface;

public class Tag extends RealmObject implements app_model_TagRealmProxyInterface {
    public Tag() {
        if (this instanceof RealmObjectProxy) ((RealmObjectProxy) this).realm$injectObjectContext();
    }

    public String getContent() {
        return realmGet$content();
    }

    @Override
    public String realmGet$monthDay() {
        return null;
    }

    @Override
    public String realmGet$content() {
        return null;
    }
}
