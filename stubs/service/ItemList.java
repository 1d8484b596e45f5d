// Stands in for Play services telemetry data (a list of method invocations).
package service;

import android.os.Parcelable;

import app.parcel.ParcelCreator;
import safeparcel.SafeParcelable;

public class ItemList extends SafeParcelable {
    public static final Parcelable.Creator CREATOR = new ParcelCreator(9);

    public ItemList(int a, java.util.List b) {
        super(new int[]{1, 2}, a, b);
    }
}
