// Stands in for Play services resolve-account response.
package service;

import android.os.Parcelable;

import app.parcel.ParcelCreator;
import safeparcel.SafeParcelable;

public class ResolveRequest extends SafeParcelable {
    public static final Parcelable.Creator CREATOR = new ParcelCreator(12);

    public ResolveRequest(int a, android.os.IBinder b, connection.ResolutionResult c, boolean d, boolean e) {
        super(new int[]{1, 2, 3, 4, 5}, a, b, c, d, e);
    }
}
