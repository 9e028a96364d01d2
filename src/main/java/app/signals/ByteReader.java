package app.signals;

/** <p>Bytes to be read from {@code position} up to {@code limit}.</p> */

public final class ByteReader {
    public final byte[] data;
    public int position;
    public int limit;

    public ByteReader(byte[] data) {
        this.data = data;
        // Position starts at 0 and limit at the end, so the whole array is readable.
        this.limit = data.length;
    }

    public int bytesLeft() {
        return limit - position;
    }
}
