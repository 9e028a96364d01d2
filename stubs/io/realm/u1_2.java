package io.realm;

/**
 * Stands in for Realm's generated proxy interface of Tag (io.realm.u1_2): its fields by letter.
 */
public interface u1_2 {
    String K();

    String d();
}
