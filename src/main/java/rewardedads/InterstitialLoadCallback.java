/*
 * Handles the outcome of one interstitial load for an InterstitialAdLoader. A failure spends one
 * unit of the settings' ad_try_to_show count and calls load again. Once the count is used up or
 * cannot be read, it clears the loader's handler and reports false with no ad. A success attaches
 * an AdFullScreenCallback with variant 1 and reports the ad.
 */
package rewardedads;

import android.os.Handler;
import android.util.Log;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.internal.ads.InterstitialAdImpl;

import app.ads.InterstitialAdLoader;

import org.json.JSONObject;

public final class InterstitialLoadCallback
extends AdLoadCallback {
    public final InterstitialAdLoader adState;
    public final InterstitialResultListener listener;

    public InterstitialLoadCallback(InterstitialAdLoader adState, InterstitialResultListener listener) {
        this.adState = adState;
        this.listener = listener;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        InterstitialResultListener resultListener = this.listener;
        Log.d("TAG", error.toString());
        InterstitialAdLoader state = this.adState;
        // A callback that arrives after the loader has finished is dropped without reporting.
        if (!state.finished) {
            try {
                // retry loading while show attempts remain
                if (((JSONObject)state.settings).getInt("ad_try_to_show") > 0) {
                    ((JSONObject)state.settings).put("ad_try_to_show", ((JSONObject)state.settings).getInt("ad_try_to_show") - 1);
                    // For example, with ad_try_to_show at 2, two failures reload (2 to 1, then 1
                    // to 0), and a third failure reports false.
                    state.load(resultListener);
                } else {
                    try {
                        ((JSONObject)state.settings).getString("ad_token_key");
                    }
                    catch (Exception exception) {}
                    ((Handler)state.handler).removeCallbacksAndMessages(null);
                    resultListener.onResult(false, null);
                }
            }
            catch (Exception exception) {
                ((Handler)state.handler).removeCallbacksAndMessages(null);
                resultListener.onResult(false, null);
            }
        }
    }

    @Override
    public final void onAdLoaded(Object object) {
        InterstitialAdImpl interstitialAd = (InterstitialAdImpl)object;
        InterstitialAdLoader state = this.adState;
        ((Handler)state.handler).removeCallbacksAndMessages(null);
        if (!state.finished) {
            interstitialAd.contentCallback.callback = new AdFullScreenCallback(this, 1);
            this.listener.onResult(true, interstitialAd);
        }
    }
}
