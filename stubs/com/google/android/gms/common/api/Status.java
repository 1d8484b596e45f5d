// Stands in for Play services common Status.
package com.google.android.gms.common.api;

import android.os.Parcelable;

import app.parcel.ParcelCreator;
import safeparcel.SafeParcelable;

public class Status extends SafeParcelable {
    public static final Parcelable.Creator CREATOR = new ParcelCreator(8);
    public final int code;

    public Status(int a, int b, String c, android.app.PendingIntent d, connection.ResolutionResult e) {
        super(new int[]{1000, 1, 2, 3, 4}, a, b, c, d, e);
        this.code = b;
    }
}
