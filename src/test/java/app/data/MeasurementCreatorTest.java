/*
 * Round-trips measurement data through a parcel. It then checks that the creator reads fields
 * written with the safe-parcel writer, skipping unknown ids and leaving absent fields empty.
 */
package app.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.os.Bundle;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import safeparcel.ParcelWriter;

@RunWith(RobolectricTestRunner.class)
public class MeasurementCreatorTest {
    @Test
    public void readsMeasurementDataBackFromParcel() {
        Bundle bundle = new Bundle();
        bundle.putString("k", "v");
        Parcel parcel = Parcel.obtain();
        parcel.writeParcelable(new MeasurementData(11L, 22L, true, "name", "origin", "payload", bundle, "source"), 0);
        parcel.setDataPosition(0);
        MeasurementData data = parcel.readParcelable(MeasurementData.class.getClassLoader());
        assertEquals("11 22 true name origin payload v source", data.timestamp + " " + data.version + " " + data.isSystemOrigin
                + " " + data.name + " " + data.origin + " " + data.payload + " " + data.bundle.getString("k") + " " + data.source);
        parcel.recycle();
    }

    @Test
    public void skipsUnknownFieldsAndLeavesMissingOnesEmpty() {
        Parcel parcel = Parcel.obtain();
        // Opens the enclosing field with the object header id; endField later fills in its size so
        // the reader knows where the object stops.
        int start = ParcelWriter.beginField(parcel, ParcelWriter.OBJECT_HEADER);
        ParcelWriter.writeString(parcel, 9, "unknown");
        ParcelWriter.writeLong(parcel, 1, 5L);
        // Ids 9 and 42 are written only to be skipped by their sizes, while ids 1 and 8 land in
        // timestamp and source.
        ParcelWriter.writeLong(parcel, 42, 7L);
        ParcelWriter.writeString(parcel, 8, "source");
        ParcelWriter.endField(parcel, start);
        // A trailing int after the object checks that reading stops exactly at the object's end.
        parcel.writeInt(99);
        parcel.setDataPosition(0);
        MeasurementData data = (MeasurementData) new MeasurementCreator().createFromParcel(parcel);
        assertEquals(5L, data.timestamp);
        assertEquals("source", data.source);
        assertNull(data.name);
        assertNull(data.bundle);
        assertEquals(99, parcel.readInt());
        parcel.recycle();
    }
}
