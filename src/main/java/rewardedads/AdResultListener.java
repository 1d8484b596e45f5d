/*
 * Receives a rewarded load's outcome and the ad's later dismissal.
 */
package rewardedads;

import com.google.android.gms.ads.rewarded.RewardedAd;

public interface AdResultListener {
    public void onDismissed();

    public void onResult(boolean success, RewardedAd ad);
}
