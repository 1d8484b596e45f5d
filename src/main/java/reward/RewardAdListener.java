/*
 * Closes the loading dialog as soon as the rewarded ad's load result arrives. It then either shows
 * the ad or, on failure, calls onDismissed directly. Either way the offer's listener is reached
 * and adds the time.
 */
package reward;

import android.app.Activity;

import com.google.android.gms.ads.rewarded.RewardedAd;

import addtime.AddTimeHost;
import listener.AdShowListener;
import loading.LoadingDialogAction;
import rewardedads.AdResultListener;
import ui.AddTimeDialog;

/** Callback of the "boost_speed_ads" placement: after its ad, or without one, the offer's listener adds the time. */
public final class RewardAdListener implements AdResultListener {
    public final LoadingDialogAction loading;
    public final Activity activity;
    public final AdShowListener listener;

    public RewardAdListener(AddTimeHost host, LoadingDialogAction loading, Activity activity, AdShowListener listener) {
        this.loading = loading;
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void onResult(boolean success, RewardedAd ad) {
        ((AddTimeDialog) loading.dialog).dismiss();
        // The ad is used only on success, so a failed load never touches it.
        if (success) {
            ad.show(activity);
        } else {
            onDismissed();
        }
    }

    /**
     * On failure this is called straight from onResult, without any ad having been shown.
     */
    @Override
    public void onDismissed() {
        listener.onAdShown();
    }
}
