/*
 * Reacts to the outcome of a rewarded ad request made by an AdPlacementLoader. A failure either
 * reloads through the same loader with ad_try_to_show reduced by one, or clears the loader's
 * handler and reports false with a null ad. A loaded ad gets an AdFullScreenCallback with variant
 * 0 before the listener sees it, so its later dismissal reaches the same listener.
 */
package rewardedads;

import android.os.Handler;
import android.os.RemoteException;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.internal.client.FullScreenContentCallbackWrapper;
import com.google.android.gms.ads.internal.client.RewardedAdService;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.internal.ads.AdLogger;
import com.google.android.gms.internal.ads.RewardedAdImpl;

import app.ads.AdPlacementLoader;

import org.json.JSONObject;

/**
 * Load callback for rewarded ads. It retries from a shared attempts budget and reports the result
 * once through the listener, unless the state's finished flag is set.
 */
public final class RewardedLoadCallback
extends AdLoadCallback {
    public final AdPlacementLoader adState;
    public final AdResultListener listener;

    public RewardedLoadCallback(AdPlacementLoader adState, AdResultListener listener) {
        this.adState = adState;
        this.listener = listener;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        AdResultListener adResultListener = this.listener;
        AdPlacementLoader state = this.adState;
        // A late callback after the loader has finished is ignored, whether or not attempts
        // remain.
        if (!state.finished) {
            try {
                // retry loading while show attempts remain
                if (((JSONObject)state.settings).getInt("ad_try_to_show") > 0) {
                    ((JSONObject)state.settings).put("ad_try_to_show", ((JSONObject)state.settings).getInt("ad_try_to_show") - 1);
                    // For example, with ad_try_to_show at 1, the first failure stores 0 and
                    // reloads, and the next failure reports false.
                    state.load(adResultListener);
                } else {
                    try {
                        ((JSONObject)state.settings).getString("ad_token_key");
                    }
                    catch (Exception exception) {}
                    ((Handler)state.handler).removeCallbacksAndMessages(null);
                    adResultListener.onResult(false, null);
                }
            }
            catch (Exception exception) {
                ((Handler)state.handler).removeCallbacksAndMessages(null);
                adResultListener.onResult(false, null);
            }
        }
    }

    @Override
    public final void onAdLoaded(Object object) {
        RewardedAd ad = (RewardedAd)object;
        AdPlacementLoader state = this.adState;
        ((Handler)state.handler).removeCallbacksAndMessages(null);
        if (!state.finished) {
            // Variant 0 makes the content callback treat this object as its owner and call this
            // listener's onDismissed.
            AdFullScreenCallback contentCallback = new AdFullScreenCallback(this, 0);
            // The loaded RewardedAd is expected to be a RewardedAdImpl; another class would make
            // this cast throw.
            RewardedAdImpl adImpl = (RewardedAdImpl)ad;
            try {
                if (false) {
                    throw (RemoteException) null;
                }
                RewardedAdService service = adImpl.service;
                // With no service, no content callback is installed here, but the ad is still
                // reported as loaded.
                if (service != null) {
                    service.setFullScreenContentCallback(new FullScreenContentCallbackWrapper(contentCallback));
                }
            }
            catch (RemoteException remoteException) {
                // A remote failure is only logged, so the listener below still receives the ad.
                AdLogger.logError("#007 Could not call remote method.", remoteException);
            }
            this.listener.onResult(true, ad);
        }
    }
}
