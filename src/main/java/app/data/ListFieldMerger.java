/*
 * Merges and freezes repeated list fields that are reached through raw field offsets.
 */
package app.data;

import java.util.List;

public final class ListFieldMerger extends FieldSchemas {

    @Override
    public final void makeImmutable(Object obj, long j) {
        ((ProtobufList) UnsafeUtil.getObject(obj, j)).makeImmutable();
    }

    /**
     * Appends the source's list onto the target's list, copying the target first if it is frozen;
     * if the target is empty, it adopts the source list itself. For example, sizes 2 and 3 give a
     * 5-element list, and sizes 0 and 3 give the source's own 3-element list.
     */
    @Override
    public final <E> void mergeList(Object obj, Object obj2, long j) {
        ProtobufList protobufList = (ProtobufList) UnsafeUtil.getObject(obj, j);
        List protobufList2 = (ProtobufList) UnsafeUtil.getObject(obj2, j);
        int size = protobufList.size();
        int size2 = protobufList2.size();
        if (size > 0 && size2 > 0) {
            // The copy is sized to hold both lists.
            if (!protobufList.isMutable()) {
                protobufList = protobufList.mutableCopyWithCapacity(size2 + size);
            }
            protobufList.addAll(protobufList2);
        }
        if (size > 0) {
            protobufList2 = protobufList;
        }
        UnsafeUtil.UNSAFE.putObject(obj, j, protobufList2);
    }
}
