package io.realm;

import io.realm.internal.Row;

import io.realm.internal.TableQuery;

import java.util.List;

/**
 * Stands in for Realm's RealmQuery: conditions on one model class, then an optional sort.
 */
public class RealmQuery<E> {
    public final TableQuery query;
    final Realm realm;
    String sortField;
    boolean descending;

    public RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.query = new TableQuery(realm.sharedRealm, clazz);
    }

    public RealmQuery<E> equalTo(String field, int value) {
        query.addCondition(TableQuery.escapeFieldName(field), value, true, value, true);
        return this;
    }

    public RealmQuery<E> equalTo(String field, String value) {
        query.addCondition(TableQuery.escapeFieldName(field), value, true, value, true);
        return this;
    }

    public RealmQuery<E> between(String field, int from, int to) {
        query.addCondition(TableQuery.escapeFieldName(field), from, true, to, true);
        return this;
    }

    /** Sorts the results by a field: order 1 ascending, 2 descending. */
    public RealmQuery<E> sort(String field, int order) {
        // Realm takes a Sort enum value here, but this stub takes an int and throws on anything
        // but 1 or 2.
        if (order != 1 && order != 2) {
            throw new IllegalArgumentException("Unknown sort order: " + order);
        }
        sortField = TableQuery.escapeFieldName(field);
        descending = order == 2;
        return this;
    }

    public RealmResults<E> findAll() {
        List<Row> rows = query.findRows();
        if (sortField != null) {
            RealmResults.sort(rows, sortField, descending);
        }
        return new RealmResults<>(rows);
    }

    /** The first object found, null when none. */
    public E findFirst() {
        RealmResults<E> results = findAll();
        return results.isEmpty() ? null : results.get(0);
    }
}
