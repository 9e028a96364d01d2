/*
 * Wraps an ArrayList as a repeated-field list. Reads go straight to the backing list, while add,
 * set and remove throw UnsupportedOperationException once makeImmutable has run. A frozen list,
 * EMPTY included, can only be changed again through mutableCopyWithCapacity.
 */
package app.data;

import java.util.AbstractList;
import java.util.ArrayList;

/** <p>The array-backed {@link ProtobufList}; {@link #EMPTY} is the frozen empty list every repeated field starts with.</p> */

public final class ProtoArrayList<E> extends AbstractList<E> implements ProtobufList<E> {
    public static final ProtoArrayList<Object> EMPTY = new ProtoArrayList<>(new ArrayList<>(0));
    private final ArrayList<E> values;
    private boolean isMutable = true;

    static {
        // Runs once at class load, so EMPTY is frozen before any code can reach it, and any change
        // to it throws.
        EMPTY.makeImmutable();
    }

    private ProtoArrayList(ArrayList<E> values) {
        this.values = values;
    }

    @Override
    public boolean isMutable() {
        return this.isMutable;
    }

    @Override
    public void makeImmutable() {
        this.isMutable = false;
    }

    @Override
    public ProtobufList<E> mutableCopyWithCapacity(int capacity) {
        // The capacity is at least the current size: capacity 2 on a 5-element list gives 5. The
        // copy starts mutable.
        ArrayList<E> copy = new ArrayList<>(Math.max(capacity, this.values.size()));
        copy.addAll(this.values);
        return new ProtoArrayList<>(copy);
    }

    private void ensureIsMutable() {
        if (!this.isMutable) {
            throw new UnsupportedOperationException();
        }
    }

    @Override
    public E get(int index) {
        return this.values.get(index);
    }

    @Override
    public int size() {
        return this.values.size();
    }

    @Override
    public void add(int index, E element) {
        ensureIsMutable();
        this.values.add(index, element);
        // Bumping modCount makes AbstractList iterators fail fast after a structural change. set
        // leaves it alone because the size does not change.
        this.modCount++;
    }

    @Override
    public E set(int index, E element) {
        ensureIsMutable();
        return this.values.set(index, element);
    }

    @Override
    public E remove(int index) {
        ensureIsMutable();
        this.modCount++;
        return this.values.remove(index);
    }
}
