// Stands in for the ad SDK's load callback: onAdFailedToLoad with the error, onAdLoaded with the loaded ad.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

public abstract class AdLoadCallback extends BaseAdLoadCallback {
    public abstract void onAdFailedToLoad(LoadAdError error);

    public abstract void onAdLoaded(Object ad);

    /** Answers on the main thread: no-fill for an empty unit, else the ad. */
    public final void answer(String unit, Object ad) {
        new Handler(Looper.getMainLooper()).post(() -> {
            // Unlike the SDK, only an empty unit fails here.
            if (unit == null || unit.isEmpty()) {
                onAdFailedToLoad(new LoadAdError(3, "No fill."));
            } else {
                onAdLoaded(ad);
            }
        });
    }
}
