// Play Core's app-update component builder (ctor(Object) wraps the context), merged with the app's
// callback of the "main_before_connect" ad placement (ctor(Object) takes the activity).
package n6;

import android.app.Activity;
import android.content.Context;

import app.data.AppData;

import com.google.android.play.core.appupdate.internal.AppUpdateManagerProvider;
import fast.lucky.usa.freevpn.R;

import com.google.firebase.components.ComponentContainer;

import rewardedads.AdResultListener;

public class g_2 implements AdResultListener {
    public Object x;
    public final Object value;

    public g_2() {
        this.value = null;
    }

    public g_2(Object value) {
        this.value = value;
    }

    public ComponentContainer I() {
        ComponentContainer component = new ComponentContainer();
        component.appUpdateManagerProvider = new AppUpdateManagerProvider((Context) ((g_2) x).value);
        return component;
    }

    /** A loaded ad is kept for the connect button, which shows it before connecting. */
    @Override
    public void onResult(boolean success, k4.a_2 ad) {
        AppData.beforeConnectAd = success ? ad : null;
    }

    /** Once the ad closes it is used up, and the connect click it interrupted goes on. */
    @Override
    public void onDismissed() {
        AppData.beforeConnectAd = null;
        ((Activity) value).findViewById(R.id.connect_layout).performClick();
    }
}
