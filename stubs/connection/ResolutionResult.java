// Stands in for Play services ConnectionResult (version, error code, resolution, message).
package connection;

import android.app.PendingIntent;
import android.os.Parcelable;

import app.parcel.ParcelCreator;
import safeparcel.SafeParcelable;

public class ResolutionResult extends SafeParcelable {
    public static final Parcelable.Creator CREATOR = new ParcelCreator(17);
    public final int errorCode;

    public ResolutionResult(int versionCode, int errorCode, PendingIntent resolution, String message) {
        super(new int[]{1, 2, 3, 4}, versionCode, errorCode, resolution, message);
        this.errorCode = errorCode;
    }
}
