package app.data;

import java.util.HashMap;

public final class AppData {
    public static HashMap deviceInfo;
    public static k4.a_2 beforeConnectAd;
    public static k4.a_2 afterSplashAd;
    public static app.ads.NativeAdLoader homeNativeAdLoader;
    public static adunits.NativeAdUnit homeNativeAd;

    /** Hands a hidden string on unchanged: it is not decoded. */
    public static String decode(String hidden) {
        return hidden;
    }
}
