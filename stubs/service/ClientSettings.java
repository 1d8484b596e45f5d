// Stands in for Play services' get-service request parcel; written by ParcelCreator.writeConfig.
package service;

import android.accounts.Account;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Scope;

import app.parcel.ParcelCreator;
import connection.FeatureInfo;

public class ClientSettings implements Parcelable {
    public static final Parcelable.Creator CREATOR = new ParcelCreator(16);
    public static final Scope[] DEFAULT_SCOPES = new Scope[0];
    public static final FeatureInfo[] DEFAULT_FEATURES = new FeatureInfo[0];
    public final int version, serviceId, apiLevel, clientVersion;
    public final String packageName, attributionTag;
    public final IBinder accountBinder;
    public final Scope[] scopes;
    public final Bundle extras;
    public final Account account;
    public final FeatureInfo[] requiredFeatures, optionalFeatures;
    public final boolean checkAuth, useAuthApi;

    public ClientSettings(int version, int serviceId, int apiLevel, String packageName, IBinder accountBinder, Scope[] scopes, Bundle extras, Account account, FeatureInfo[] requiredFeatures, FeatureInfo[] optionalFeatures, boolean checkAuth, int clientVersion, boolean useAuthApi, String attributionTag) {
        this.version = version;
        this.serviceId = serviceId;
        this.apiLevel = apiLevel;
        this.packageName = packageName;
        this.accountBinder = accountBinder;
        this.scopes = scopes;
        this.extras = extras;
        this.account = account;
        this.requiredFeatures = requiredFeatures;
        this.optionalFeatures = optionalFeatures;
        this.checkAuth = checkAuth;
        this.clientVersion = clientVersion;
        this.useAuthApi = useAuthApi;
        this.attributionTag = attributionTag;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        ParcelCreator.writeConfig(this, out, flags);
    }
}
