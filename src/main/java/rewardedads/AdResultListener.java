package rewardedads;

/**
 * Callbacks for a rewarded ad's outcome.
 */
public interface AdResultListener {
    public void onDismissed();

    /**
     * ad is null whenever success is false.
     */
    public void onResult(boolean success, k4.a_2 ad);
}
