/*
 * Immutable Parcelable holding one measurement record's eight values. writeToParcel lays them out
 * as numbered safe-parcel fields 1 through 8 inside one object header, and CREATOR is the
 * Parcelable.Creator Android uses to read them back.
 */
package app.data;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import safeparcel.ParcelWriter;

/** <p>One measurement record, carried in the safe-parcel layout (fields 1..8) that {@link MeasurementCreator} reads.</p> */

public final class MeasurementData implements Parcelable {
    public static final Parcelable.Creator<MeasurementData> CREATOR = new MeasurementCreator();
    public final long timestamp;
    public final long version;
    public final boolean isSystemOrigin;
    public final String name;
    public final String origin;
    public final String payload;
    public final Bundle bundle;
    public final String source;

    public MeasurementData(long timestamp, long version, boolean isSystemOrigin, String name, String origin,
                           String payload, Bundle bundle, String source) {
        this.timestamp = timestamp;
        this.version = version;
        this.isSystemOrigin = isSystemOrigin;
        this.name = name;
        this.origin = origin;
        this.payload = payload;
        this.bundle = bundle;
        this.source = source;
    }

    @Override
    public final int describeContents() {
        // Zero reports no special parcel contents such as file descriptors.
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The marker returned here must be passed to endField after the last field is written,
        // closing the header around fields 1 to 8.
        int start = ParcelWriter.beginField(parcel, ParcelWriter.OBJECT_HEADER);
        // Field numbers are the keys the reader matches, so they must stay in step with
        // MeasurementCreator; reordering the calls does not change which number a value carries.
        ParcelWriter.writeLong(parcel, 1, this.timestamp);
        ParcelWriter.writeLong(parcel, 2, this.version);
        ParcelWriter.writeBoolean(parcel, 3, this.isSystemOrigin);
        ParcelWriter.writeString(parcel, 4, this.name);
        ParcelWriter.writeString(parcel, 5, this.origin);
        ParcelWriter.writeString(parcel, 6, this.payload);
        ParcelWriter.writeBundle(parcel, 7, this.bundle);
        ParcelWriter.writeString(parcel, 8, this.source);
        // Without this call the object header stays unclosed and the fields cannot be read as one
        // object.
        ParcelWriter.endField(parcel, start);
    }
}
