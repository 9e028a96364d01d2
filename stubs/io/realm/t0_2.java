package io.realm;

import java.util.ArrayList;

/**
 * Stands in for Realm's list of linked objects (io.realm.t0_2).
 */
public class t0_2<E> extends ArrayList<E> {
}
