package io.realm.internal;

/**
 * Stands in for Realm's proxy interface io.realm.internal.RealmObjectProxy: every model object that
 * the Realm replacement builds is a proxy that extends the model class and implements this interface.
 */
public interface RealmObjectProxy {
    /** Called by each model's constructor; a proxy gets its row through its own constructor. */
    void realm$injectObjectContext();
}
