/*
 * Sorted field map that, when frozen, also freezes the list values of packed fields.
 */
package app.data;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import collect.EmptyHolder;

public final class FrozenFieldMap extends SmallSortedMap {
    public FrozenFieldMap(int i) {
        super(i);
    }

    @Override
    public final void makeImmutable() {
        // The wrapping runs only while the map is still mutable; the superclass call after it runs
        // every time.
        if (!this.isImmutable) {
            for (int i = 0; i < getEntryCount(); i++) {
                Map.Entry entry = getEntryAt(i);
                // Values of packed fields must be Lists, or the cast fails; all other entries are
                // left as they are.
                if (((FieldDescriptor) entry.getKey()).isPacked()) {
                    entry.setValue(Collections.unmodifiableList((List) entry.getValue()));
                }
            }
            // Overflow entries get the same treatment; an empty overflow map is replaced by a
            // shared empty set.
            for (Map.Entry entry2 : this.overflowEntries.isEmpty() ? EmptyHolder.EMPTY_ENTRY_SET : this.overflowEntries.entrySet()) {
                if (((FieldDescriptor) entry2.getKey()).isPacked()) {
                    entry2.setValue(Collections.unmodifiableList((List) entry2.getValue()));
                }
            }
        }
        super.makeImmutable();
    }
}
