// Stands in for the ad SDK's rewarded-ad service interface.
package com.google.android.gms.ads.internal.client;

import android.os.RemoteException;

public interface RewardedAdService {
    void setFullScreenContentCallback(FullScreenContentCallbackWrapper callback) throws RemoteException;
}
