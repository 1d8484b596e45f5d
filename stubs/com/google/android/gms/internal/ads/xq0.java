// Stands in for ExoPlayer's NetworkTypeObserver display-info callback: 5G-NSA overrides give 10, others 4G (5).
package com.google.android.gms.internal.ads;

import android.telephony.TelephonyCallback;
import android.telephony.TelephonyDisplayInfo;

public class xq0 extends TelephonyCallback implements TelephonyCallback.DisplayInfoListener {
    private final cs0 observer;

    public xq0(cs0 observer) {
        this.observer = observer;
    }

    @Override
    public void onDisplayInfoChanged(TelephonyDisplayInfo info) {
        int type = info.getOverrideNetworkType();
        boolean is5gNsa = type == TelephonyDisplayInfo.OVERRIDE_NETWORK_TYPE_LTE_ADVANCED_PRO
                || type == TelephonyDisplayInfo.OVERRIDE_NETWORK_TYPE_NR_NSA
                || type == TelephonyDisplayInfo.OVERRIDE_NETWORK_TYPE_NR_ADVANCED;
        cs0.e(is5gNsa ? 10 : 5, observer);
    }
}
