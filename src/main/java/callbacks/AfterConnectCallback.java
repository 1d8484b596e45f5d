package callbacks;

import com.google.android.gms.ads.rewarded.RewardedAd;

import app.home.HomeFragment;
import rewardedads.AdResultListener;

/** Callback of the "main_after_connect" placement: after its ad, or without one, home shows connected. */
public final class AfterConnectCallback implements AdResultListener {
    public final HomeFragment home;

    public AfterConnectCallback(HomeFragment home) {
        this.home = home;
    }

    @Override
    public void onResult(boolean success, RewardedAd ad) {
        home.connectionController.hide();
        if (success) {
            ad.show(home.requireActivity());
        } else {
            onDismissed();
        }
    }

    @Override
    public void onDismissed() {
        home.afterConnectHandled = true;
        home.connectingFlag.set(false);
        home.setConnectState(101);
    }
}
