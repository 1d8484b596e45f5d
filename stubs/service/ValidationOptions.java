// Stands in for Play services connection telemetry configuration.
package service;

import android.os.Parcelable;

import app.parcel.ParcelCreator;
import safeparcel.SafeParcelable;

public class ValidationOptions extends SafeParcelable {
    public static final Parcelable.Creator CREATOR = new ParcelCreator(15);

    public ValidationOptions(FlagSet a, boolean b, boolean c, int[] d, int e, int[] f) {
        super(new int[]{1, 2, 3, 4, 5, 6}, a, b, c, d, e, f);
    }
}
