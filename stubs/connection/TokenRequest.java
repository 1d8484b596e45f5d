// Stands in for Play services certificates query.
package connection;

import android.os.Parcelable;

import app.parcel.ParcelCreator;
import safeparcel.SafeParcelable;

public class TokenRequest extends SafeParcelable {
    public static final Parcelable.Creator CREATOR = new ParcelCreator(21);

    public TokenRequest(String a, android.os.IBinder b, boolean c, boolean d) {
        super(new int[]{1, 2, 3, 4}, a, b, c, d);
    }
}
