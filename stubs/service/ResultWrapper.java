// Stands in for Play services' connection info parcel (extras, features, value, telemetry options).
package service;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreator;
import connection.FeatureInfo;
import safeparcel.SafeParcelable;

public class ResultWrapper extends SafeParcelable {
    public static final Parcelable.Creator CREATOR = new ParcelCreator(14);
    public Bundle extras;
    public FeatureInfo[] features;
    public int value;
    public ValidationOptions options;

    public ResultWrapper() {
        super(new int[0]);
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        new SafeParcelable(new int[]{1, 2, 3, 4}, extras, features, value, options) {}.writeToParcel(out, flags);
    }
}
