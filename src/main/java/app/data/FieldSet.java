/*
 * Holds field values keyed by field descriptors in a SmallSortedMap, checking each value's Java
 * type before storing it. setField copies list values for packed descriptors and checks every
 * element; clone rebuilds a set by replaying every array entry and overflow entry through
 * setField, then copies the immutable flag. makeImmutable freezes the backing map along with the
 * flag.
 */
package app.data;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public final class FieldSet<T extends FieldDescriptor<T>> {
    public static final int DEFAULT_VALUE;
    public final SmallSortedMap<T, Object> fields;
    public boolean isImmutable;
    public boolean isMessageSet;

    static {
        DEFAULT_VALUE = 0;
        new FieldSet(true);
    }

    public FieldSet() {
        // Mutable sets size their backing map with SmallSortedMap.CAPACITY; the boolean
        // constructor uses 0 and freezes at once.
        this.fields = new FrozenFieldMap(SmallSortedMap.CAPACITY);
    }

    /**
     * Maps the descriptor's Java type ordinal to the accepted boxed class: ordinal 1 accepts only
     * Long, ordinal 6 accepts ByteString or byte[], and ordinals 0 and 7 both accept Integer. A
     * null value throws NullPointerException before any check; a mismatch, or an ordinal outside 0
     * to 8, ends in the IllegalArgumentException naming field number, expected type and actual
     * class.
     */
    public static final void verifyType(FieldDescriptor<?> fieldDescriptor, Object obj) {
        FieldType type = fieldDescriptor.getFieldType();
        Objects.requireNonNull(obj);
        switch (type.javaType.ordinal()) {
            case 0:
                if (obj instanceof Integer) {
                    return;
                }
                break;
            case 1:
                if (obj instanceof Long) {
                    return;
                }
                break;
            case 2:
                if (obj instanceof Float) {
                    return;
                }
                break;
            case 3:
                if (obj instanceof Double) {
                    return;
                }
                break;
            case 4:
                if (obj instanceof Boolean) {
                    return;
                }
                break;
            case 5:
                if (obj instanceof String) {
                    return;
                }
                break;
            case 6:
                if ((obj instanceof ByteString) || (obj instanceof byte[])) {
                    return;
                }
                break;
            case 7:
                if (obj instanceof Integer) {
                    return;
                }
                break;
            case 8:
                if (obj instanceof MessageLite) {
                    return;
                }
                break;
        }
        Object[] objArr = new Object[3];
        objArr[0] = Integer.valueOf(fieldDescriptor.getNumber());
        objArr[1] = fieldDescriptor.getFieldType().javaType;
        objArr[2] = obj.getClass().getName();
        throw new IllegalArgumentException(String.format("Wrong object type used with protocol message reflection.\nField number: %d, field java type: %s, value type: %s\n", objArr));
    }

    public final void setField(T t, Object obj) {
        // Packed values must be a List; it is copied into a fresh ArrayList, so later changes to
        // the caller's list do not reach the stored value, and each element is type-checked.
        if (t.isPacked()) {
            if (!(obj instanceof List)) {
                throw new IllegalArgumentException("Wrong object type used with protocol message reflection.");
            }
            ArrayList arrayList = new ArrayList();
            arrayList.addAll((List) obj);
            int size = arrayList.size();
            for (int i = 0; i < size; i++) {
                verifyType(t, arrayList.get(i));
            }
            obj = arrayList;
        } else {
            verifyType(t, obj);
        }
        this.fields.put(t, obj);
    }

    @Override
    public final Object clone() {
        FieldSet fieldSet = new FieldSet();
        // Array-held entries are copied first, then overflow entries; an empty overflow map is
        // iterated through a shared empty entry set.
        for (int i = 0; i < this.fields.getEntryCount(); i++) {
            Map.Entry<T, Object> entry = this.fields.getEntryAt(i);
            fieldSet.setField(entry.getKey(), entry.getValue());
        }
        for (Map.Entry entry : this.fields.overflowEntries.isEmpty() ? collect.EmptyHolder.EMPTY_ENTRY_SET : this.fields.overflowEntries.entrySet()) {
            fieldSet.setField((FieldDescriptor) entry.getKey(), entry.getValue());
        }
        // Set only after the entries are copied, so setField fills the new set first; isMessageSet
        // keeps its default false.
        fieldSet.isImmutable = this.isImmutable;
        return fieldSet;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof FieldSet) {
            // Equality and hashCode depend only on the backing map, so the flags play no part.
            return this.fields.equals(((FieldSet) obj).fields);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.fields.hashCode();
    }

    /**
     * Whatever the argument, the map is sized 0 and frozen at once; the second check then returns
     * early because the flag is already true.
     */
    public FieldSet(boolean z) {
        FrozenFieldMap fieldMap = new FrozenFieldMap(0);
        this.fields = fieldMap;
        if (!this.isImmutable) {
            fieldMap.makeImmutable();
            this.isImmutable = true;
        }
        if (this.isImmutable) {
            return;
        }
        fieldMap.makeImmutable();
        this.isImmutable = true;
    }

    /**
     * A second call returns early without touching the map.
     */
    public final void makeImmutable() {
        if (this.isImmutable) {
            return;
        }
        this.fields.makeImmutable();
        this.isImmutable = true;
    }
}
