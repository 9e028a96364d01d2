/*
 * Mutable key and value entry owned by a SmallSortedMap and ordered by its Comparable key, so
 * entries can be kept sorted. equals and hashCode follow the Map.Entry contract, matching any
 * entry with equal key and value, and setValue calls the owner's checkMutable before changing the
 * value.
 */
package app.data;

import java.util.Map;

public final class SmallEntry implements Map.Entry, Comparable {
    public final Comparable key;
    public Object value;
    public final SmallSortedMap owner;

    @Override
    public final int compareTo(Object obj) {
        // Throws ClassCastException if the argument is not a SmallEntry, and NullPointerException
        // if this key is null.
        return this.key.compareTo(((SmallEntry) obj).key);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof Map.Entry)) {
            return false;
        }
        Map.Entry entry = (Map.Entry) obj;
        Comparable comparable = this.key;
        Object key = entry.getKey();
        if (comparable == null ? key == null : comparable.equals(key)) {
            Object obj2 = this.value;
            Object value = entry.getValue();
            if (obj2 == null ? value == null : obj2.equals(value)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final Object getKey() {
        return this.key;
    }

    @Override
    public final Object getValue() {
        return this.value;
    }

    @Override
    public final int hashCode() {
        Comparable comparable = this.key;
        int i = 0;
        // A null key or value hashes as 0; the XOR of the two follows Map.Entry's rule, so key
        // hash 5 and value hash 3 give 6.
        int hashCode = comparable == null ? 0 : comparable.hashCode();
        Object obj = this.value;
        if (obj != null) {
            i = obj.hashCode();
        }
        return hashCode ^ i;
    }

    @Override
    public final Object setValue(Object newValue) {
        this.owner.checkMutable();
        Object oldValue = this.value;
        this.value = newValue;
        return oldValue;
    }

    @Override
    public final String toString() {
        String keyText = String.valueOf(this.key);
        String valueText = String.valueOf(this.value);
        StringBuilder sb = new StringBuilder(keyText.length() + 1 + valueText.length());
        // Renders as key=value, such as 7=foo, into a builder presized to that exact length.
        return text.Formatter.concat(sb, keyText, "=", valueText);
    }

    public SmallEntry(SmallSortedMap owner, Comparable key, Object value) {
        this.owner = owner;
        this.key = key;
        this.value = value;
    }
}
