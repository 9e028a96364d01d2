package app.data;

import java.util.List;
import java.util.RandomAccess;

/** <p>A repeated field's list: mutable while its message is built, then frozen.</p> */

public interface ProtobufList<E> extends List<E>, RandomAccess {
    boolean isMutable();

    void makeImmutable();

    /**
     * Returns a new mutable list with these elements, even when this one is frozen.
     */
    ProtobufList<E> mutableCopyWithCapacity(int capacity);
}
