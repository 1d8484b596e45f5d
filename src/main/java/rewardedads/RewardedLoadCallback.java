package rewardedads;

import a4.k_2;

import android.os.Handler;
import android.os.RemoteException;

import androidx.emoji2.text.r_2;

import com.google.android.gms.internal.ads.qk;
import com.google.android.gms.internal.ads.vs;

import h4.j0_2;
import h4.s_2;

import org.json.JSONObject;

/**
 * Load callback for rewarded ads. It retries from a shared attempts budget and reports the result
 * once through the listener, unless the state flag x is set.
 */
public final class RewardedLoadCallback
extends k4.b_2 {
    public final r_2 adState;
    public final AdResultListener listener;

    public RewardedLoadCallback(r_2 adState, AdResultListener listener) {
        this.adState = adState;
        this.listener = listener;
    }

    @Override
    public final void m(k_2 error) {
        AdResultListener adResultListener = this.listener;
        r_2 state = this.adState;
        if (!state.x) {
            try {
                // retry loading while show attempts remain
                if (((JSONObject)state.A).getInt("ad_try_to_show") > 0) {
                    ((JSONObject)state.A).put("ad_try_to_show", ((JSONObject)state.A).getInt("ad_try_to_show") - 1);
                    state.k(adResultListener);
                } else {
                    try {
                        ((JSONObject)state.A).getString("ad_token_key");
                    }
                    catch (Exception exception) {}
                    ((Handler)state.B).removeCallbacksAndMessages(null);
                    adResultListener.onResult(false, null);
                }
            }
            catch (Exception exception) {
                ((Handler)state.B).removeCallbacksAndMessages(null);
                adResultListener.onResult(false, null);
            }
        }
    }

    @Override
    public final void n(Object object) {
        k4.a_2 ad = (k4.a_2)object;
        r_2 state = this.adState;
        ((Handler)state.B).removeCallbacksAndMessages(null);
        if (!state.x) {
            AdFullScreenCallback contentCallback = new AdFullScreenCallback(this, 0);
            qk adImpl = (qk)ad;
            try {
                if (false) {
                    throw (RemoteException) null;
                }
                j0_2 service = adImpl.c;
                // If the remote service is absent, no content callback is attached, but success is
                // still reported.
                if (service != null) {
                    service.X3(new s_2(contentCallback));
                }
            }
            catch (RemoteException remoteException) {
                vs.i("#007 Could not call remote method.", remoteException);
            }
            this.listener.onResult(true, ad);
        }
    }
}
