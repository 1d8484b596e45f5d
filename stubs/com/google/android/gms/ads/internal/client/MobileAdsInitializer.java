// Stands in for the Mobile Ads SDK's initialiser (MobileAds.initialize): there are no adapters to start.
package com.google.android.gms.ads.internal.client;

import android.content.Context;

public class MobileAdsInitializer {
    private static MobileAdsInitializer instance;
    public boolean initialized;

    public static synchronized MobileAdsInitializer getInstance() {
        if (instance == null) {
            instance = new MobileAdsInitializer();
        }
        return instance;
    }

    public void initialize(Context context, Object listener) {
        // The listener is never called, unlike MobileAds.initialize, which reports completion to
        // it.
        initialized = true;
    }
}
