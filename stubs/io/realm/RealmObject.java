package io.realm;

/**
 * Stands in for Realm's model base class io.realm.RealmObject that the models extend.
 */
public abstract class RealmObject implements RealmModel {
}
