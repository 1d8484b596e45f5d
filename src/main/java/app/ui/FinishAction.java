package app.ui;

import android.app.Activity;

import com.google.android.gms.ads.rewarded.RewardedAd;

import exit.ExitDialog;
import rewardedads.AdResultListener;

/**
 * Back on the home entry (an Activity) opens the exit dialog. Any other owner is the activity of
 * the "after_splash_ads" placement, which shows its ad once loaded.
 */
public final class FinishAction implements AdResultListener {
    public final Object owner;

    public FinishAction(Object owner) {
        this.owner = owner;
    }

    public FinishAction(Activity activity) {
        this.owner = activity;
        new ExitDialog(activity);
    }

    @Override
    public void onResult(boolean success, RewardedAd ad) {
        if (success) {
            ad.show((Activity) owner);
        }
    }

    @Override
    public void onDismissed() {
    }
}
