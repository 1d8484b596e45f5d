// Stands in for Play services' intent-wrapping parcelable (cloud message).
package holders;

import android.os.Parcelable;

import app.parcel.ParcelCreator;
import safeparcel.SafeParcelable;

public class IntentHolder extends SafeParcelable {
    public static final Parcelable.Creator CREATOR = new ParcelCreator(5);

    public IntentHolder(android.content.Intent a) {
        super(new int[]{1}, a);
    }
}
