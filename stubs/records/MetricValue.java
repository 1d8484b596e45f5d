// Stands in for the measurement SDK's user attribute parcel.
package records;

import android.os.Parcelable;

import app.parcel.ParcelCreator;
import safeparcel.SafeParcelable;

public class MetricValue extends SafeParcelable {
    public static final Parcelable.Creator CREATOR = new ParcelCreator(27);

    public MetricValue(int a, String b, long c, Long d, Float e, String f, String g, Double h) {
        super(new int[]{1, 2, 3, 4, 5, 6, 7, 8}, a, b, c, d, e, f, g, h);
    }
}
