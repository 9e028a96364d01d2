/*
 * Fetches the Unsafe instance by reflection once, at class load, and reads object fields by raw
 * offset through it.
 */
package app.data;

import java.lang.reflect.Field;

import sun.misc.Unsafe;

/** <p>Field access by offset, as the repeated-field schemas use it.</p> */

public final class UnsafeUtil {
    public static final Unsafe UNSAFE = load();

    private UnsafeUtil() {
    }

    private static Unsafe load() {
        try {
            // The instance is read from a private static field, hence setAccessible and get with a
            // null receiver. A reflective failure becomes an IllegalStateException, so class
            // initialisation fails.
            Field field = Unsafe.class.getDeclaredField("theUnsafe");
            field.setAccessible(true);
            return (Unsafe) field.get(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static Object getObject(Object obj, long offset) {
        return UNSAFE.getObject(obj, offset);
    }
}
