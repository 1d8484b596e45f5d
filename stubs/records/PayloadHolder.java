// Stands in for the measurement SDK's event params parcel.
package records;

import android.os.Parcelable;

import app.parcel.ParcelCreator;
import safeparcel.SafeParcelable;

public class PayloadHolder extends SafeParcelable {
    public static final Parcelable.Creator CREATOR = new ParcelCreator(24);

    public PayloadHolder(android.os.Bundle a) {
        super(new int[]{2}, a);
    }
}
