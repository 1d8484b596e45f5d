// Stands in for the measurement SDK's conditional user property parcel.
package records;

import android.os.Parcelable;

import app.parcel.ParcelCreator;
import safeparcel.SafeParcelable;

public class SubscriptionRecord extends SafeParcelable {
    public static final Parcelable.Creator CREATOR = new ParcelCreator(22);

    public SubscriptionRecord(String a, String b, MetricValue c, long d, boolean e, String f, ChannelInfo g, long h, ChannelInfo i, long j, ChannelInfo k) {
        super(new int[]{2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12}, a, b, c, d, e, f, g, h, i, j, k);
    }
}
