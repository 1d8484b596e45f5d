package app.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.LoadAdError;

import actions.ActionCallback;
import adunits.NativeAdUnit;

import org.json.JSONObject;

/**
 * Loads the home native ad: finished is set by the timeout, handler runs it, settings are the
 * placement's.
 */
public final class NativeAdLoader {
    public boolean finished;
    public Activity activity;
    public Context context;
    public Object handler;
    public JSONObject settings;

    /** Loads (again) the ad of ad_token_key; a failure retries while ad_try_to_show lasts. */
    public final void load(ActionCallback callback) {
        NativeAdUnit.load(context, settings.optString("ad_token_key"), new AdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                // Once finished is set, a late failure neither retries nor reports.
                if (finished) {
                    return;
                }
                try {
                    if (settings.getInt("ad_try_to_show") > 0) {
                        // Each retry uses one unit of ad_try_to_show in the shared settings and
                        // never restores it: a value of 2 allows three loads in total.
                        settings.put("ad_try_to_show", settings.getInt("ad_try_to_show") - 1);
                        load(callback);
                        return;
                    }
                } catch (Exception e) {
                }
                ((Handler) handler).removeCallbacksAndMessages(null);
                ActionCallback.notifyResult(false, null);
            }

            @Override
            public void onAdLoaded(Object ad) {
                ((Handler) handler).removeCallbacksAndMessages(null);
                if (!finished) {
                    ActionCallback.notifyResult(true, ad);
                }
            }
        });
    }
}
