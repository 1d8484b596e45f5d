package r7;

import android.content.Context;

import com.google.android.gms.internal.ads.yq;

import org.json.JSONObject;

import n8.u_2;

import rewardedads.InterstitialLoadCallback;

/** Interstitial load state: a (finished), c (the placement's settings), d (the timeout handler). */
public final class q_2 {
    public boolean a;
    public Object c;
    public Object d;
    public Context context;

    /** Loads (again) the interstitial of the settings' ad_token_key. */
    public final void d(u_2 listener) {
        yq.load(context, ((JSONObject) c).optString("ad_token_key"), new InterstitialLoadCallback(this, listener));
    }
}
