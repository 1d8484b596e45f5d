package actions;

import android.util.Log;
import android.widget.FrameLayout;

import adunits.NativeAdUnit;

import app.ads.NativeAdLoader;
import app.data.AppData;
import app.vpn.ServerSelector;
import app.vpn.VpnManager;

import com.google.android.ump.ConsentInformation;

import fast.lucky.usa.freevpn.R;

import listeners.FormError;

import nativeads.NativeAdRenderer;

/**
 * Kind 3: the consent update failed. Kind 4: the home native ad's result. Kinds 5 (boost) and 6
 * (add time): the connection-time offer whose ad was watched.
 */
public final class ActionCallback implements ConsentInformation.OnConsentInfoUpdateFailureListener, listener.AdShowListener {
    /**
     * The kind is only chosen by the caller; the methods below behave the same for every kind.
     */
    public ActionCallback(int kind) {
    }

    /** A loaded home native ad is kept for the home screen, and shown there if it is open. */
    public static void notifyResult(boolean loaded, Object ad) {
        // A failed load changes nothing, so an ad kept earlier stays in AppData.
        if (loaded) {
            AppData.homeNativeAd = (NativeAdUnit) ad;
            NativeAdLoader loader = AppData.homeNativeAdLoader;
            // With no loader, or a screen lacking the holder view, the ad is only kept for later.
            FrameLayout holder = loader == null ? null : loader.activity.findViewById(R.id.fh_native_ads_holder);
            if (holder != null) {
                NativeAdRenderer.render(loader.activity, AppData.homeNativeAd, holder);
            }
        }
    }

    @Override
    public void onConsentInfoUpdateFailure(FormError error) {
        // The failure is only logged; nothing is retried from here.
        Log.e("Consent", String.valueOf(error));
    }

    @Override
    public void onAdShown() {
        // The session length is replaced by the panel's super connection time, not added to.
        VpnManager.sessionSeconds = ServerSelector.superConnectionTimeSeconds;
    }
}
