// Stands in for Play services common Scope (scope URI, version).
package com.google.android.gms.common.api;

import android.os.Parcelable;

import app.parcel.ParcelCreator;
import safeparcel.SafeParcelable;

public class Scope extends SafeParcelable {
    public static final Parcelable.Creator CREATOR = new ParcelCreator(7);

    public Scope(String a, int b) {
        super(new int[]{2, 1}, a, b);
    }
}
