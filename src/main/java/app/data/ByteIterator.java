/*
 * Adapts primitive byte iteration to Iterator: subclasses supply nextByte and hasNext, next boxes
 * each byte, and remove always throws.
 */
package app.data;

import java.util.Iterator;

public abstract class ByteIterator implements Iterator {

    @Override
    public final Object next() {
        return Byte.valueOf(nextByte());
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }

    public abstract byte nextByte();
}
