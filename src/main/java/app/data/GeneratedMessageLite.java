/*
 * Base for generated lite messages. Subclasses answer runtime queries through dynamicMethod, and
 * this class adds builder and info lookup plus two reflective passes over the subclass's declared
 * fields. makeImmutable freezes each non-static List-typed field. mergeFrom appends list fields
 * and copies every other instance field from another message, which MessageBuilder.copyOnWrite
 * relies on. Default instances sit in a concurrent map keyed by class.
 */
package app.data;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * <p>The one base of the generated messages. A message answers the runtime through {@link #dynamicMethod}
 * by operation: 1 is-initialized, 2 memoize it, 3 message info, 4 new mutable instance, 5 new builder,
 * 6 default instance. Repeated fields are frozen when the message is built; a builder's copy takes the
 * built message's fields.</p>
 */

public abstract class GeneratedMessageLite<MessageType extends GeneratedMessageLite<MessageType, BuilderType>, BuilderType extends MessageBuilder<MessageType, BuilderType>> extends MessageBase implements MessageHolder {
    /**
     * Filled from each message class's static initializer; registering the same class again
     * replaces the earlier entry.
     */
    private static final Map<Class<?>, GeneratedMessageLite<?, ?>> defaultInstanceMap = new ConcurrentHashMap<>();

    public abstract Object dynamicMethod(int i, Object obj, Object obj2);

    public static <T extends GeneratedMessageLite<?, ?>> void registerDefaultInstance(Class<T> cls, T defaultInstance) {
        defaultInstanceMap.put(cls, defaultInstance);
    }

    public static <E> ProtobufList<E> mutableCopy(ProtobufList<E> list) {
        int size = list.size();
        // Leaves room to grow by doubling the capacity, or uses 10 for an empty list; for example,
        // size 6 gives capacity 12.
        return list.mutableCopyWithCapacity(size == 0 ? 10 : size * 2);
    }

    @SuppressWarnings("unchecked")
    public final BuilderType newBuilderForType() {
        return (BuilderType) dynamicMethod(5, null, null);
    }

    @Override
    public final MessageInfo getMessageInfo() {
        return (MessageInfo) dynamicMethod(3, null, null);
    }

    final void makeImmutable() {
        // Only fields declared on the concrete subclass are visited, not inherited ones, and each
        // is addressed by its Unsafe field offset.
        for (Field field : getClass().getDeclaredFields()) {
            if (isRepeated(field)) {
                schemaFor(field).makeImmutable(this, UnsafeUtil.UNSAFE.objectFieldOffset(field));
            }
        }
    }

    final void mergeFrom(MessageType other) {
        try {
            for (Field field : getClass().getDeclaredFields()) {
                if (isRepeated(field)) {
                    // List fields are appended to rather than replaced; which merger runs depends
                    // on whether the field's type is a ProtobufList.
                    schemaFor(field).mergeList(this, other, UnsafeUtil.UNSAFE.objectFieldOffset(field));
                } else if (!Modifier.isStatic(field.getModifiers())) {
                    // Subclass fields are private, so access must be opened before they can be
                    // read or written.
                    field.setAccessible(true);
                    // Every other non-static field, strings and numbers included, is overwritten
                    // with other's value.
                    field.set(this, field.get(other));
                }
            }
        } catch (IllegalAccessException e) {
            // Wraps the checked reflection failure so callers need not declare it.
            throw new IllegalStateException(e);
        }
    }

    private static boolean isRepeated(Field field) {
        // Static fields such as DEFAULT_INSTANCE are excluded, as is any field whose declared type
        // is not a List.
        return !Modifier.isStatic(field.getModifiers()) && List.class.isAssignableFrom(field.getType());
    }

    private static FieldSchemas schemaFor(Field field) {
        return ProtobufList.class.isAssignableFrom(field.getType()) ? FieldSchemas.listMerger : FieldSchemas.liteMerger;
    }
}
