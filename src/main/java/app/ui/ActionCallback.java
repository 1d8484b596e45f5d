package app.ui;

import com.evrovex.lucky.MainActivity;
import com.google.android.gms.ads.rewarded.RewardedAd;

import app.home.HomeFragment;
import app.home.ServersFragment;
import rewardedads.AdResultListener;

/** Callback of the "main_open_servers_list" placement: after its ad, or without one, the list opens. */
public final class ActionCallback implements AdResultListener {
    public final HomeFragment home;

    public ActionCallback(int kind, HomeFragment home) {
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
        ((MainActivity) home.hostActivity).showFragment(home, new ServersFragment(), "ServersFragment", false);
    }
}
