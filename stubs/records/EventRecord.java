// Stands in for a measurement parcelable (time, name, count).
package records;

import android.os.Parcelable;

import app.parcel.ParcelCreator;
import safeparcel.SafeParcelable;

public class EventRecord extends SafeParcelable {
    public static final Parcelable.Creator CREATOR = new ParcelCreator(26);

    public EventRecord(long a, String b, int c) {
        super(new int[]{2, 1, 3}, a, b, c);
    }
}
