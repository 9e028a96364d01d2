/*
 * Strategy for list fields addressed by an object plus a raw field offset, with two shared
 * implementations.
 */
package app.data;

public abstract class FieldSchemas {
    public static final FieldSchemas liteMerger = new LiteFieldMerger();
    public static final FieldSchemas listMerger = new ListFieldMerger();

    public abstract void makeImmutable(Object obj, long j);

    public abstract <L> void mergeList(Object obj, Object obj2, long j);
}
