// Stands in for Play services' binder wrapper parcelable: one strong binder, no safe-parcel header.
package holders;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreator;

public class BinderHolder implements Parcelable {
    public static final Parcelable.Creator CREATOR = new ParcelCreator(6);
    public final IBinder binder;

    public BinderHolder(IBinder binder) {
        this.binder = binder;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeStrongBinder(binder);
    }
}
