// Play Core's app-update component builder (ctor(Object) wraps the context), merged with the app's
// callback of the "main_before_connect" ad placement (ctor(Object) takes the activity).
package app.ads;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.play.core.appupdate.internal.AppUpdateManagerProvider;
import com.google.firebase.components.ComponentContainer;

import app.data.AppData;
import fast.lucky.usa.freevpn.R;
import rewardedads.AdResultListener;

public class BeforeConnectAdListener implements AdResultListener {
    public Object module;
    public final Object value;

    public BeforeConnectAdListener() {
        this.value = null;
    }

    public BeforeConnectAdListener(Object value) {
        this.value = value;
    }

    public ComponentContainer build() {
        ComponentContainer component = new ComponentContainer();
        // module must be a BeforeConnectAdListener whose value is a Context, or the casts throw
        // ClassCastException.
        component.appUpdateManagerProvider = new AppUpdateManagerProvider((Context) ((BeforeConnectAdListener) module).value);
        return component;
    }

    /** A loaded ad is kept for the connect button, which shows it before connecting. */
    @Override
    public void onResult(boolean success, RewardedAd ad) {
        // A failed load clears any earlier ad, so a stale one is not kept.
        AppData.beforeConnectAd = success ? ad : null;
    }

    /** Once the ad closes it is used up, and the connect click it interrupted goes on. */
    @Override
    public void onDismissed() {
        // Cleared before the replayed click, so the click does not find the used ad. value must be
        // the Activity that holds connect_layout.
        AppData.beforeConnectAd = null;
        ((Activity) value).findViewById(R.id.connect_layout).performClick();
    }
}
