/*
 * Routes full-screen ad lifecycle events by variant: 0 treats the owner as a RewardedLoadCallback,
 * any other value as an InterstitialLoadCallback. The load callbacks create it in onAdLoaded,
 * passing themselves with 0 or 1. In the rewarded case, both dismissal and failure to show end in
 * the owner's listener onDismissed. In the interstitial case these events are logged and the
 * listener is not notified.
 */
package rewardedads;

import android.util.Log;

import com.google.android.gms.ads.BaseAdLoadCallback;
import com.google.android.gms.ads.FullScreenContentCallback;

import org.json.JSONObject;

public final class AdFullScreenCallback extends FullScreenContentCallback {
    // 0: owner is a RewardedLoadCallback, otherwise an InterstitialLoadCallback
    public final int variant;
    /**
     * Its runtime class must match variant: the dismissal and failure handlers cast it outside any
     * try block, so a mismatched pair throws there.
     */
    public final BaseAdLoadCallback owner;

    public AdFullScreenCallback(BaseAdLoadCallback owner, int variant) {
        super(0);
        this.variant = variant;
        this.owner = owner;
    }

    @Override
    public final void onAdClicked() {
        switch (this.variant) {
            default: {
                Log.d("TAG", "Ad was clicked.");
                return;
            }
            // Variant 0 leaves the switch and continues with the rewarded handling below.
            case 0:
        }
        // Any exception from the cast or the settings lookup is swallowed, so a click never
        // propagates an error.
        try {
            BaseAdLoadCallback current = this.owner;
            ((JSONObject)((RewardedLoadCallback)current).adState.settings).getString("ad_token_key");
            return;
        }
        catch (Exception exception) {
            return;
        }
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        BaseAdLoadCallback current = this.owner;
        switch (this.variant) {
            default: {
                Log.d("TAG", "Ad dismissed fullscreen content.");
                ((InterstitialLoadCallback)current).listener.getClass();
                return;
            }
            case 0:
        }
        // Because the catch is empty, a missing ad_token_key still lets the listener hear of the
        // dismissal below.
        try {
            ((JSONObject)((RewardedLoadCallback)current).adState.settings).getString("ad_token_key");
        }
        catch (Exception exception) { }
        ((RewardedLoadCallback)current).listener.onDismissed();
    }

    @Override
    public final void onAdFailedToShowFullScreenContent() {
        BaseAdLoadCallback current = this.owner;
        switch (this.variant) {
            default: {
                Log.e("TAG", "Ad failed to show fullscreen content.");
                ((InterstitialLoadCallback)current).listener.getClass();
                return;
            }
            // Variant 0 reports a failed show through onDismissed, the same call as a normal
            // dismissal, so the listener cannot tell the two apart.
            case 0:
        }
        ((RewardedLoadCallback)current).listener.onDismissed();
    }

    @Override
    public final void onAdImpression() {
        switch (this.variant) {
            default: {
                Log.d("RewardedInters_ads", "Ad recorded an impression.");
                return;
            }
            // Variant 0 does nothing on an impression.
            case 0:
        }
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        switch (this.variant) {
            default: {
                Log.d("RewardedInters_ads", "Ad showed fullscreen content.");
                return;
            }
            case 0:
        }
        try {
            BaseAdLoadCallback current = this.owner;
            ((JSONObject)((RewardedLoadCallback)current).adState.settings).getString("ad_token_key");
            return;
        }
        catch (Exception exception) {
            return;
        }
    }
}
