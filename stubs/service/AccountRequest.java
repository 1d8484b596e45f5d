// Stands in for Play services resolve-account request.
package service;

import android.os.Parcelable;

import app.parcel.ParcelCreator;
import safeparcel.SafeParcelable;

public class AccountRequest extends SafeParcelable {
    public static final Parcelable.Creator CREATOR = new ParcelCreator(11);

    public AccountRequest(int a, android.accounts.Account b, int c, com.google.android.gms.auth.api.signin.GoogleSignInAccount d) {
        super(new int[]{1, 2, 3, 4}, a, b, c, d);
    }
}
