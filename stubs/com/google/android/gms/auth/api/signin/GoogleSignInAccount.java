// Stands in for Play services auth GoogleSignInAccount (its fields as a safe parcel).
package com.google.android.gms.auth.api.signin;

import android.os.Parcelable;

import app.parcel.ParcelCreator;
import safeparcel.SafeParcelable;

public class GoogleSignInAccount extends SafeParcelable {
    public static final Parcelable.Creator CREATOR = new ParcelCreator(4);

    public GoogleSignInAccount(int a, String b, String c, String d, String e, android.net.Uri f, String g, long h, String i, java.util.ArrayList j, String k, String l) {
        super(new int[]{1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12}, a, b, c, d, e, f, g, h, i, j, k, l);
    }
}
