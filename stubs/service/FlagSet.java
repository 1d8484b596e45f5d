// Stands in for Play services root telemetry configuration.
package service;

import android.os.Parcelable;

import app.parcel.ParcelCreator;
import safeparcel.SafeParcelable;

public class FlagSet extends SafeParcelable {
    public static final Parcelable.Creator CREATOR = new ParcelCreator(13);

    public FlagSet(int a, boolean b, boolean c, int d, int e) {
        super(new int[]{1, 2, 3, 4, 5}, a, b, c, d, e);
    }
}
