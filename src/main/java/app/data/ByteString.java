/*
 * Abstract run of bytes over a shared array: subclasses define size, offset and byte access.
 * Iteration walks positions zero to size() minus one through internalByteAt.
 */
package app.data;

import java.util.Iterator;
import java.util.NoSuchElementException;

/** <p>An immutable run of bytes over an array; iterating gives its bytes in order.</p> */

public abstract class ByteString implements Iterable<Byte> {
    public final byte[] bytes;

    protected ByteString(byte[] bytes) {
        this.bytes = bytes;
    }

    public abstract byte byteAt(int i);

    public abstract byte internalByteAt(int i);

    public abstract int size();

    public abstract int getOffset();

    @Override
    @SuppressWarnings("unchecked")
    public final Iterator<Byte> iterator() {
        // Each call starts a fresh iterator at position zero, and size() is read again on every
        // step.
        return new ByteIterator() {
            private int position;

            @Override
            public boolean hasNext() {
                return this.position < size();
            }

            @Override
            public byte nextByte() {
                // Stepping past the end throws rather than reading beyond size().
                if (this.position >= size()) {
                    throw new NoSuchElementException();
                }
                return internalByteAt(this.position++);
            }
        };
    }
}
