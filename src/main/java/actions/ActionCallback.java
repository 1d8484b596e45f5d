package actions;

import android.util.Log;

import adunits.NativeAdUnit;

import app.data.AppData;

import com.google.android.ump.ConsentInformation;

import listeners.FormError;

/**
 * Kind 3: the consent update failed. Kind 4: the home native ad's result. Kinds 5 (boost) and 6
 * (add time): the connection-time offer whose ad was watched.
 */
public final class ActionCallback implements ConsentInformation.OnConsentInfoUpdateFailureListener, listener.AdShowListener {
    public final int kind;

    public ActionCallback(int kind) {
        this.kind = kind;
    }

    /** A loaded home native ad is kept for the home screen. */
    public static void notifyResult(boolean loaded, Object ad) {
        if (loaded) {
            AppData.homeNativeAd = (NativeAdUnit) ad;
        }
    }

    @Override
    public void onConsentInfoUpdateFailure(FormError error) {
        Log.e("Consent", String.valueOf(error));
    }

    @Override
    public void onAdShown() {
    }
}
