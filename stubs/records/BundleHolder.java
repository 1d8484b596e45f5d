// Stands in for a measurement Bundle parcel.
package records;

import android.os.Parcelable;

import app.parcel.ParcelCreator;
import safeparcel.SafeParcelable;

public class BundleHolder extends SafeParcelable {
    public static final Parcelable.Creator CREATOR = new ParcelCreator(23);

    public BundleHolder(android.os.Bundle a) {
        super(new int[]{1}, a);
    }
}
