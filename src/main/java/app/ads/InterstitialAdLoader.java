package app.ads;

import android.content.Context;

import com.google.android.gms.internal.ads.InterstitialAdImpl;

import rewardedads.InterstitialLoadCallback;
import rewardedads.InterstitialResultListener;

import org.json.JSONObject;

/** Interstitial load state: a (finished), c (the placement's settings), d (the timeout handler). */
public final class InterstitialAdLoader {
    public boolean finished;
    public Object settings;
    public Object handler;
    public Context context;

    /** Loads (again) the interstitial of the settings' ad_token_key. */
    public final void load(InterstitialResultListener listener) {
        // settings must already hold the placement's JSONObject; with null settings this throws.
        InterstitialAdImpl.load(context, ((JSONObject) settings).optString("ad_token_key"), new InterstitialLoadCallback(this, listener));
    }
}
