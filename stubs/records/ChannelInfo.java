// Stands in for the measurement SDK's event parcel.
package records;

import android.os.Parcelable;

import app.parcel.ParcelCreator;
import safeparcel.SafeParcelable;

public class ChannelInfo extends SafeParcelable {
    public static final Parcelable.Creator CREATOR = new ParcelCreator(25);

    public ChannelInfo(String a, PayloadHolder b, String c, long d) {
        super(new int[]{2, 3, 4, 5}, a, b, c, d);
    }
}
