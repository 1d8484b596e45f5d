// Stands in for Play services Feature (name, old version, version).
package connection;

import android.os.Parcelable;

import app.parcel.ParcelCreator;
import safeparcel.SafeParcelable;

public class FeatureInfo extends SafeParcelable {
    public static final Parcelable.Creator CREATOR = new ParcelCreator(18);

    public FeatureInfo(long a, String b, int c) {
        super(new int[]{3, 1, 2}, a, b, c);
    }
}
