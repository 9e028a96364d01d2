package app.data;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class MeasurementCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        String name = null;
        String origin = null;
        String payload = null;
        Bundle bundle = null;
        String source = null;
        int header = safeparcel.ParcelReader.readHeader(parcel);
        boolean isSystemOrigin = false;
        long timestamp = 0;
        long version = 0;
        while (parcel.dataPosition() < header) {
            int field = parcel.readInt();
            // The low 16 bits of the field header hold the field id.
            switch ((char) field) {
                case '\u0001':
                    timestamp = safeparcel.ParcelReader.readLong(parcel, field);
                    break;
                case '\u0002':
                    version = safeparcel.ParcelReader.readLong(parcel, field);
                    break;
                case '\u0003':
                    isSystemOrigin = safeparcel.ParcelReader.readBoolean(parcel, field);
                    break;
                case '\u0004':
                    name = safeparcel.ParcelReader.readString(parcel, field);
                    break;
                case '\u0005':
                    origin = safeparcel.ParcelReader.readString(parcel, field);
                    break;
                case '\u0006':
                    payload = safeparcel.ParcelReader.readString(parcel, field);
                    break;
                case '\u0007':
                    bundle = safeparcel.ParcelReader.readBundle(parcel, field);
                    break;
                case '\b':
                    source = safeparcel.ParcelReader.readString(parcel, field);
                    break;
                default:
                    safeparcel.ParcelReader.skipUnknownField(parcel, field);
                    break;
            }
        }
        safeparcel.ParcelReader.finishHeader(parcel, header);
        return new MeasurementData(timestamp, version, isSystemOrigin, name, origin, payload, bundle, source);
    }

    @Override
    public final Object[] newArray(int i) {
        return new MeasurementData[i];
    }
}
