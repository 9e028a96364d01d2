/*
 * Field schema for list fields that are not ProtobufLists, reading and writing them by Unsafe
 * field offset.
 */
package app.data;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** <p>The schema of repeated fields held in plain lists: merging copies, freezing wraps the list unmodifiable.</p> */

public final class LiteFieldMerger extends FieldSchemas {

    @Override
    public final void makeImmutable(Object obj, long j) {
        List<?> list = (List<?>) UnsafeUtil.getObject(obj, j);
        UnsafeUtil.UNSAFE.putObject(obj, j, Collections.unmodifiableList(list));
    }

    @Override
    @SuppressWarnings("unchecked")
    public final <L> void mergeList(Object obj, Object obj2, long j) {
        List<L> other = (List<L>) UnsafeUtil.getObject(obj2, j);
        // Merging an empty list leaves the field as it was.
        if (!other.isEmpty()) {
            // The merge builds a new ArrayList from this object's elements and then other's, so
            // the target's own list, which may be unmodifiable, is never written. For example, [a]
            // merged with [b, c] gives [a, b, c].
            List<L> merged = new ArrayList<>((List<L>) UnsafeUtil.getObject(obj, j));
            merged.addAll(other);
            UnsafeUtil.UNSAFE.putObject(obj, j, merged);
        }
    }
}
