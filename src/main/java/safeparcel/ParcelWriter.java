/*
 * Writes safe-parcel fields: fixed-size values get one header int carrying their size, while
 * strings and bundles reserve a size slot that endField fills in afterwards, so each beginField
 * needs a matching endField.
 */
package safeparcel;

import android.os.Bundle;
import android.os.Parcel;

/** <p>Writes the layout that {@link ParcelReader} reads.</p> */

public final class ParcelWriter {
    public static final int OBJECT_HEADER = 20293;

    private ParcelWriter() {
    }

    /** Starts a field whose size is written when it ends; gives back where its bytes start. */
    public static int beginField(Parcel parcel, int id) {
        // A high half of 0xFFFF tells the reader the size sits in the next int, which stays 0
        // until endField.
        parcel.writeInt(0xFFFF0000 | id);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    public static void endField(Parcel parcel, int start) {
        int end = parcel.dataPosition();
        // Back-fills the size slot just before start, e.g. start 8 and end 20 write 12 at position
        // 4.
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }

    public static void writeLong(Parcel parcel, int id, long value) {
        parcel.writeInt((8 << 16) | id);
        parcel.writeLong(value);
    }

    public static void writeBoolean(Parcel parcel, int id, boolean value) {
        parcel.writeInt((4 << 16) | id);
        parcel.writeInt(value ? 1 : 0);
    }

    public static void writeString(Parcel parcel, int id, String value) {
        if (value != null) {
            int start = beginField(parcel, id);
            parcel.writeString(value);
            endField(parcel, start);
        }
    }

    public static void writeBundle(Parcel parcel, int id, Bundle value) {
        if (value != null) {
            int start = beginField(parcel, id);
            parcel.writeBundle(value);
            endField(parcel, start);
        }
    }
}
