package io.realm;

/**
 * Stands in for Realm's model base class (io.realm.z0_2) that the models extend.
 */
public abstract class z0_2 implements w0 {
}
