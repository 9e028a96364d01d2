/*
 * Exposes the first length bytes of a backing array as a ByteString that starts at offset zero.
 * byteAt checks the index against length, while internalByteAt reads the array without a check.
 */
package app.data;

public final class BoundedByteArray extends ByteString {

    public final int length;

    public BoundedByteArray(byte[] array, int length) {
        super(array);
        // Validates length against the backing array's size before storing it.
        ByteChecks.checkBounds(0, length, array.length);
        this.length = length;
    }

    @Override
    public final byte byteAt(int i) {
        // Non-negative only when 0 <= i < length.
        if ((this.length - (i + 1) | i) >= 0) {
            return this.bytes[i];
        }
        if (i < 0) {
            throw new ArrayIndexOutOfBoundsException(format.Formatter.format(22, "Index < 0: ", i));
        }
        throw new ArrayIndexOutOfBoundsException(format.Formatter.format(40, "Index > length: ", i, ", ", this.length));
    }

    @Override
    public final byte internalByteAt(int i) {
        return this.bytes[i];
    }

    @Override
    public final int size() {
        return this.length;
    }

    @Override
    public final int getOffset() {
        return 0;
    }
}
