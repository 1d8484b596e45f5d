// Stands in for Play services certificates lookup response.
package connection;

import android.os.Parcelable;

import app.parcel.ParcelCreator;
import safeparcel.SafeParcelable;

public class SignInInfo extends SafeParcelable {
    public static final Parcelable.Creator CREATOR = new ParcelCreator(20);

    public SignInInfo(int a, int b, String c, boolean d) {
        super(new int[]{3, 4, 2, 1}, a, b, c, d);
    }
}
