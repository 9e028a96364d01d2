/*
 * Keeps at most maxArraySize entries in entryList, sorted by binary-search insertion, and the rest
 * in a TreeMap. put finds a slot by binary search, and when the array is full it moves the array's
 * last entry into the overflow map. entrySet iterates the array entries, then the overflow
 * entries. makeImmutable wraps the overflow map and sets the flag that checkMutable tests before
 * each put.
 */
package app.data;

import java.util.AbstractMap;
import java.util.AbstractSet;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import com.google.common.collect.Iterators;

/**
 * <p>A map kept sorted by key: the first {@code maxArraySize} keys in an array of {@link SmallEntry},
 * the keys past them in {@link #overflowEntries}. Once immutable, it refuses every change.</p>
 */

public class SmallSortedMap<K extends Comparable<K>, V> extends AbstractMap<K, V> {
    public static final int CAPACITY = 16;
    private final int maxArraySize;
    private final List<SmallEntry> entryList = new ArrayList<>();
    /**
     * Takes keys whose sorted position falls at or past maxArraySize, plus entries evicted from a
     * full array.
     */
    public Map<K, V> overflowEntries = new TreeMap<>();
    public boolean isImmutable;

    public SmallSortedMap(int maxArraySize) {
        this.maxArraySize = maxArraySize;
    }

    public final int getEntryCount() {
        return this.entryList.size();
    }

    @SuppressWarnings("unchecked")
    public final Map.Entry<K, V> getEntryAt(int i) {
        return this.entryList.get(i);
    }

    public void makeImmutable() {
        if (!this.isImmutable) {
            this.overflowEntries = Collections.unmodifiableMap(this.overflowEntries);
            this.isImmutable = true;
        }
    }

    public final void checkMutable() {
        if (this.isImmutable) {
            throw new UnsupportedOperationException();
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public V put(K key, V value) {
        checkMutable();
        // Probes with a valueless entry. binarySearch returns the index on a hit, or minus the
        // insertion point minus one on a miss.
        int pos = Collections.binarySearch((List) this.entryList, new SmallEntry(this, key, null));
        if (pos >= 0) {
            return (V) this.entryList.get(pos).setValue(value);
        }
        // Turns a miss back into the insertion point: -3 gives 2.
        pos = -(pos + 1);
        // A key sorting after every slot of a full array goes straight to overflow: with
        // maxArraySize 2 and keys a and b, putting c gives pos 2.
        if (pos >= this.maxArraySize) {
            return this.overflowEntries.put(key, value);
        }
        // The key fits inside a full array, so the last array entry moves to overflow first and
        // the array stays at maxArraySize. For array [b, c] with maximum 2, putting a evicts c.
        if (this.entryList.size() == this.maxArraySize) {
            SmallEntry last = this.entryList.remove(this.maxArraySize - 1);
            this.overflowEntries.put((K) last.getKey(), (V) last.getValue());
        }
        this.entryList.add(pos, new SmallEntry(this, key, value));
        return null;
    }

    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        return new AbstractSet<Map.Entry<K, V>>() {
            @Override
            @SuppressWarnings("unchecked")
            public Iterator<Map.Entry<K, V>> iterator() {
                return Iterators.concat((Iterator) SmallSortedMap.this.entryList.iterator(), SmallSortedMap.this.overflowEntries.entrySet().iterator());
            }

            @Override
            public int size() {
                return SmallSortedMap.this.entryList.size() + SmallSortedMap.this.overflowEntries.size();
            }
        };
    }
}
