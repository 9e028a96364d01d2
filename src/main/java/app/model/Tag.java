package app.model;

import io.realm.internal.RealmObjectProxy;

import io.realm.u1_2;
import io.realm.z0_2;

/**
 * Model class with two string fields that return null here.
 */
public class Tag extends z0_2 implements u1_2 {
    public Tag() {
        if (this instanceof RealmObjectProxy) ((RealmObjectProxy) this).realm$injectObjectContext();
    }

    public String getContent() {
        return d();
    }

    @Override
    public String K() {
        return null;
    }

    @Override
    public String d() {
        return null;
    }
}
