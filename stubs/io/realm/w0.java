package io.realm;

/**
 * Stands in for Realm's model interface (io.realm.w0), which every model class implements.
 */
public interface w0 {
}
