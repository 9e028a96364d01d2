/*
 * Checks that a byte array wrapper reads only its first given number of bytes and names
 * out-of-range indexes in its messages. It also checks that its iterator, a string list's iterator
 * and an empty iterable's iterator each refuse removal.
 */
package app.data;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import org.junit.Test;

public class BytesAndIteratorsTest {

    @Test
    public void boundedByteArrayReadsWithinItsLength() {
        // Length 2 over three bytes: index 2 is out of range although the array holds it, and a
        // length above the array's size is refused at construction.
        BoundedByteArray bytes = new BoundedByteArray(new byte[]{4, 5, 6}, 2);
        assertEquals(2, bytes.size());
        assertEquals(5, bytes.byteAt(1));
        ArrayIndexOutOfBoundsException low = assertThrows(ArrayIndexOutOfBoundsException.class, () -> bytes.byteAt(-1));
        assertEquals("Index < 0: -1", low.getMessage());
        ArrayIndexOutOfBoundsException high = assertThrows(ArrayIndexOutOfBoundsException.class, () -> bytes.byteAt(2));
        assertEquals("Index > length: 2, 2", high.getMessage());
        assertThrows(IndexOutOfBoundsException.class, () -> new BoundedByteArray(new byte[1], 2));

        List<Byte> read = new ArrayList<>();
        Iterator<Byte> iterator = bytes.iterator();
        iterator.forEachRemaining(read::add);
        // Iteration stops at the length, so the third byte is not seen.
        assertEquals(Arrays.asList((byte) 4, (byte) 5), read);
        assertThrows(UnsupportedOperationException.class, iterator::remove);
    }

    @Test
    public void iteratorsRefuseRemove() {
        List<String> values = new ArrayList<>(Arrays.asList("x", "y"));
        StringList strings = new StringList(values);
        assertArrayEquals(new Object[]{"x", "y"}, strings.toArray());
        Iterator<String> iterator = strings.iterator();
        iterator.next();
        assertThrows(UnsupportedOperationException.class, iterator::remove);
        // The refused remove leaves the backing list untouched.
        assertEquals(2, values.size());

        Iterator<Object> empty = new EmptyIterable().iterator();
        assertFalse(empty.hasNext());
        assertThrows(UnsupportedOperationException.class, empty::remove);
    }
}
