// Stands in for a Play services/ads key-value parcelable.
package pairs;

import android.os.Parcelable;

import app.parcel.ParcelCreator;
import safeparcel.SafeParcelable;

public class KeyValuePair extends SafeParcelable {
    public static final Parcelable.Creator CREATOR = new ParcelCreator(2);

    public KeyValuePair(String a, String b) {
        super(new int[]{1, 2}, a, b);
    }
}
