// Stands in for the ad SDK's interstitial ad.
package com.google.android.gms.internal.ads;

import android.content.Context;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.internal.client.FullScreenContentCallbackWrapper;
import com.google.android.gms.ads.rewarded.RewardedAd;

public final class InterstitialAdImpl extends RewardedAd {
    public final FullScreenContentCallbackWrapper contentCallback = content;

    public InterstitialAdImpl(String unit) {
        super(unit);
    }

    /** Requests an interstitial for the unit; an empty unit answers no-fill. */
    public static void load(Context context, String unit, AdLoadCallback callback) {
        // Answers synchronously, unlike the SDK's load, which calls back later.
        callback.answer(unit, new InterstitialAdImpl(unit));
    }
}
