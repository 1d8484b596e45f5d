// Stands in for the ad SDK's rewarded ad.
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.internal.client.RewardedAdService;
import com.google.android.gms.ads.rewarded.RewardedAd;

public final class RewardedAdImpl extends RewardedAd {
    public RewardedAdService service = callback -> content.callback = callback.callback;

    public RewardedAdImpl(String unit) {
        super(unit);
    }
}
