// Stands in for Play services certificates lookup query.
package connection;

import android.os.Parcelable;

import app.parcel.ParcelCreator;
import safeparcel.SafeParcelable;

public class SignInRequest extends SafeParcelable {
    public static final Parcelable.Creator CREATOR = new ParcelCreator(19);

    public SignInRequest(String a, boolean b, boolean c, android.os.IBinder d, boolean e, boolean f) {
        super(new int[]{1, 2, 3, 4, 5, 6}, a, b, c, d, e, f);
    }
}
