// Stands in for Play services telemetry method invocation.
package service;

import android.os.Parcelable;

import app.parcel.ParcelCreator;
import safeparcel.SafeParcelable;

public class ProgressRecord extends SafeParcelable {
    public static final Parcelable.Creator CREATOR = new ParcelCreator(10);

    public ProgressRecord(int a, int b, int c, long d, long e, String f, String g, int h, int i) {
        super(new int[]{1, 2, 3, 4, 5, 6, 7, 8, 9}, a, b, c, d, e, f, g, h, i);
    }
}
