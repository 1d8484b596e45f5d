// Stands in for an unidentified Play services/ads parcelable (a string and an int).
package app.parcel;

import android.os.Parcelable;

import safeparcel.SafeParcelable;

public class StringIntPair extends SafeParcelable {
    public static final Parcelable.Creator CREATOR = new ParcelCreator(0);

    public StringIntPair(String a, int b) {
        super(new int[]{1, 2}, a, b);
    }
}
