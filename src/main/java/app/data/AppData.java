package app.data;

import com.google.android.gms.ads.rewarded.RewardedAd;

import java.util.HashMap;

public final class AppData {
    /**
     * Static and unsynchronized; each field is null until something assigns it.
     */
    public static HashMap deviceInfo;
    public static RewardedAd beforeConnectAd;
    public static RewardedAd afterSplashAd;
    public static app.ads.NativeAdLoader homeNativeAdLoader;
    public static adunits.NativeAdUnit homeNativeAd;

    /** Hands a hidden string on unchanged: it is not decoded. */
    public static String decode(String hidden) {
        // Returns the same reference; null gives null.
        return hidden;
    }
}
