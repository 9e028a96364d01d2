package safeparcel;

import android.os.Bundle;
import android.os.Parcel;

/**
 * <p>Reads the safe-parcel layout: an object header then fields, each an int header (low 16 bits the field id,
 * high 16 bits its size, or 0xFFFF with the size in the next int) followed by the field's bytes.</p>
 */

public final class ParcelReader {
    private ParcelReader() {
    }

    /**
     * When all 16 high bits are set, the size would not fit, so it follows as its own int.
     * Otherwise it is the high half: header 0x00080001 gives size 8.
     */
    public static int readSize(Parcel parcel, int header) {
        return (header & 0xFFFF0000) == 0xFFFF0000 ? parcel.readInt() : (header >> 16) & 0xFFFF;
    }

    /** Reads the object header and gives back the position where the object ends. */
    public static int readHeader(Parcel parcel) {
        // The end is counted from after the size, so a 0xFFFF header's extra int is not part of
        // the object.
        int size = readSize(parcel, parcel.readInt());
        return parcel.dataPosition() + size;
    }

    /**
     * Takes readHeader's result once every field is read. Stopping short of it throws just as
     * reading past it does.
     */
    public static void finishHeader(Parcel parcel, int end) {
        if (parcel.dataPosition() != end) {
            throw new IllegalStateException("Overread allowed size end=" + end);
        }
    }

    public static long readLong(Parcel parcel, int header) {
        // The size is read only to step past a possible extra size int. The value itself is always
        // 8 bytes.
        readSize(parcel, header);
        return parcel.readLong();
    }

    public static boolean readBoolean(Parcel parcel, int header) {
        readSize(parcel, header);
        return parcel.readInt() != 0;
    }

    public static String readString(Parcel parcel, int header) {
        int size = readSize(parcel, header);
        int start = parcel.dataPosition();
        // A zero-size field reads as null, and nothing is consumed.
        if (size == 0) {
            return null;
        }
        String value = parcel.readString();
        // Jumps to the declared end so that any padding the string left inside the field is
        // skipped.
        parcel.setDataPosition(start + size);
        return value;
    }

    public static Bundle readBundle(Parcel parcel, int header) {
        int size = readSize(parcel, header);
        int start = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        Bundle value = parcel.readBundle(ParcelReader.class.getClassLoader());
        // Same jump as for strings: the bundle's own bytes may not fill the field exactly.
        parcel.setDataPosition(start + size);
        return value;
    }

    public static void skipUnknownField(Parcel parcel, int header) {
        int size = readSize(parcel, header);
        // Skips by the declared size, so fields with ids this reader does not handle are passed
        // over.
        parcel.setDataPosition(parcel.dataPosition() + size);
    }
}
