// Stands in for a Play services/ads name-count parcelable.
package pairs;

import android.os.Parcelable;

import app.parcel.ParcelCreator;
import safeparcel.SafeParcelable;

public class NamedCount extends SafeParcelable {
    public static final Parcelable.Creator CREATOR = new ParcelCreator(3);

    public NamedCount(String a, int b) {
        super(new int[]{1, 2}, a, b);
    }
}
