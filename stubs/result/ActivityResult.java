// Stands in for Play services sign-in account result.
package result;

import android.os.Parcelable;

import app.parcel.ParcelCreator;
import safeparcel.SafeParcelable;

public class ActivityResult extends SafeParcelable {
    public static final Parcelable.Creator CREATOR = new ParcelCreator(29);

    public ActivityResult(int a, int b, android.content.Intent c) {
        super(new int[]{1, 2, 3}, a, b, c);
    }
}
