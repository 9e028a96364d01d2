package io.realm;

import java.util.ArrayList;

/**
 * Stands in for Realm's list of linked objects io.realm.RealmList.
 */
public class RealmList<E> extends ArrayList<E> {
}
