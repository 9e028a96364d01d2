package app.data;

/** <p>Range checks for byte strings.</p> */

public final class ByteChecks {
    private ByteChecks() {
    }

    /** Gives the length of [start, end), or throws when that range is not within [0, size). */
    public static int checkBounds(int start, int end, int size) {
        int length = end - start;
        // OR-ing keeps the sign bit if any term is negative, so one test catches start < 0, end <
        // start and end > size. For example, start 2, end 5, size 4 gives size - end = -1 and
        // throws.
        if ((start | end | length | (size - end)) < 0) {
            throw new IndexOutOfBoundsException("Range [" + start + ", " + end + ") out of bounds for size " + size);
        }
        return length;
    }
}
