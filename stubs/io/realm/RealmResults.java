package io.realm;

import io.realm.internal.Row;

import io.realm.internal.TableQuery;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Stands in for Realm's RealmResults: the objects a query found, in order.
 */
public class RealmResults<E> extends AbstractList<E> {
    /**
     * Unlike Realm's live results, these rows stay as they were found and do not follow a refresh.
     */
    final List<Row> rows;

    RealmResults(List<Row> rows) {
        this.rows = rows;
    }

    @SuppressWarnings("unchecked")
    @Override
    public E get(int index) {
        return (E) rows.get(index).object;
    }

    @Override
    public int size() {
        return rows.size();
    }

    /** The same objects sorted by a field, ascending. */
    public RealmResults<E> sort(String field) {
        List<Row> sorted = new ArrayList<>(rows);
        sort(sorted, TableQuery.escapeFieldName(field), false);
        return new RealmResults<>(sorted);
    }

    static void sort(List<Row> rows, String field, boolean descending) {
        Comparator<Row> order = (x, y) -> Row.compare(x, y, field);
        rows.sort(descending ? order.reversed() : order);
    }
}
