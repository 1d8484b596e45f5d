package loading;

import android.app.Activity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

import com.google.android.gms.ads.rewarded.RewardedAd;

import addtime.AddTimeHost;
import app.vpn.ServerSelector;
import app.vpn.VpnManager;
import fast.lucky.usa.freevpn.R;
import rewardedads.AdResultListener;
import ui.AddTimeDialog;

/**
 * Kind 13 is the loading dialog with a rotating icon; kind 14 acts on the add-time ad's result
 * for the host, hiding the loading dialog it is given.
 */
public final class LoadingDialogAction implements AdResultListener {
    public Object icon, rotation, dialog;
    public LoadingDialogAction loading;
    public Activity activity;

    public LoadingDialogAction(Activity activity, int kind) {
        this.activity = activity;
        View view = activity.getLayoutInflater().inflate(R.layout.dialog_loading, null);
        icon = view.findViewById(R.id.dl_icon);
        RotateAnimation spin = new RotateAnimation(0f, 358f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        spin.setDuration(2000);
        spin.setRepeatCount(Animation.INFINITE);
        spin.setInterpolator(new LinearInterpolator());
        rotation = spin;
        AddTimeDialog loadingDialog = new AddTimeDialog(activity, view);
        loadingDialog.setCancelable(false);
        dialog = loadingDialog;
    }

    public LoadingDialogAction(AddTimeHost host, LoadingDialogAction loading, Activity activity, int kind) {
        this.loading = loading;
        this.activity = activity;
    }

    /** Kind 14: the loading dialog closes and the ad, if any, shows. */
    @Override
    public void onResult(boolean success, RewardedAd ad) {
        ((AddTimeDialog) loading.dialog).dismiss();
        if (success) {
            ad.show(activity);
        } else {
            onDismissed();
        }
    }

    /** Kind 14: after the ad, or without one, the session gets the longer connection time. */
    @Override
    public void onDismissed() {
        VpnManager.sessionSeconds = ServerSelector.superConnectionTimeSeconds;
    }
}
