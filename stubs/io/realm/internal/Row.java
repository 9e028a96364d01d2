package io.realm.internal;

import io.realm.RealmModel;

/**
 * Stands in for Realm's row io.realm.internal.Row: one object's cells as the data file holds them,
 * and the proxy object built over them.
 */
public final class Row {
    public final ColumnInfo info;
    final String[] cells;
    public RealmModel object;

    public Row(ColumnInfo info, String[] cells) {
        this.info = info;
        this.cells = cells;
    }

    public String getString(String column) {
        int index = info.getColumnIndex(column);
        if (index < 0 || index >= cells.length) {
            throw new IllegalArgumentException("No column " + column);
        }
        return cells[index];
    }

    public int getInt(String column) {
        return Integer.parseInt(getString(column));
    }

    public long getLong(String column) {
        return Long.parseLong(getString(column));
    }

    public double getDouble(String column) {
        return Double.parseDouble(getString(column));
    }

    public boolean getBoolean(String column) {
        // Cells hold text in this stub, so only "1" reads as true, unlike Realm, which stores
        // booleans as typed values.
        return getString(column).equals("1");
    }

    /** Orders two rows by a column: as numbers when both cells are integers, else as text. */
    public static int compare(Row x, Row y, String column) {
        String a = x.getString(column);
        String b = y.getString(column);
        if (isInteger(a) && isInteger(b)) {
            return Long.compare(Long.parseLong(a), Long.parseLong(b));
        }
        return a.compareTo(b);
    }

    static boolean isInteger(String s) {
        int start = s.startsWith("-") ? 1 : 0;
        if (s.length() == start || s.length() > 18) {
            return false;
        }
        for (int i = start; i < s.length(); i++) {
            if (s.charAt(i) < '0' || s.charAt(i) > '9') {
                return false;
            }
        }
        return true;
    }
}
