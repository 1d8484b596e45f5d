package rewardedads;

/** Result of an interstitial load; ad is null whenever success is false. */
public interface InterstitialResultListener {
    void onResult(boolean success, Object ad);
}
