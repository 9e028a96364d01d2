package io.realm;

import i5.n_2;

import io.realm.internal.TableQuery;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Stands in for Realm's RealmResults: the objects a query found, in order.
 */
public class RealmResults<E> extends AbstractList<E> {
    final List<n_2> rows;

    RealmResults(List<n_2> rows) {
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
        List<n_2> sorted = new ArrayList<>(rows);
        sort(sorted, TableQuery.c(field), false);
        return new RealmResults<>(sorted);
    }

    static void sort(List<n_2> rows, String field, boolean descending) {
        Comparator<n_2> order = (x, y) -> n_2.compare(x, y, field);
        rows.sort(descending ? order.reversed() : order);
    }
}
