package rewardedads;

import a4.k_2;

import android.os.Handler;
import android.util.Log;

import com.google.android.gms.internal.ads.yq;

import n8.u_2;

import org.json.JSONObject;

import r7.q_2;

/**
 * Interstitial counterpart of RewardedLoadCallback, using the same ad_try_to_show retry budget.
 */
public final class InterstitialLoadCallback
extends k4.b_2 {
    public final q_2 adState;
    public final u_2 listener;

    public InterstitialLoadCallback(q_2 adState, u_2 listener) {
        this.adState = adState;
        this.listener = listener;
    }

    @Override
    public final void m(k_2 error) {
        u_2 resultListener = this.listener;
        Log.d("TAG", error.toString());
        q_2 state = this.adState;
        if (!state.a) {
            try {
                // retry loading while show attempts remain
                if (((JSONObject)state.c).getInt("ad_try_to_show") > 0) {
                    ((JSONObject)state.c).put("ad_try_to_show", ((JSONObject)state.c).getInt("ad_try_to_show") - 1);
                    state.d(resultListener);
                } else {
                    try {
                        ((JSONObject)state.c).getString("ad_token_key");
                    }
                    catch (Exception exception) {}
                    ((Handler)state.d).removeCallbacksAndMessages(null);
                    resultListener.k(false, null);
                }
            }
            catch (Exception exception) {
                ((Handler)state.d).removeCallbacksAndMessages(null);
                resultListener.k(false, null);
            }
        }
    }

    @Override
    public final void n(Object object) {
        yq interstitialAd = (yq)object;
        q_2 state = this.adState;
        ((Handler)state.d).removeCallbacksAndMessages(null);
        if (!state.a) {
            interstitialAd.c.x = new AdFullScreenCallback(this, 1);
            this.listener.k(true, interstitialAd);
        }
    }
}
