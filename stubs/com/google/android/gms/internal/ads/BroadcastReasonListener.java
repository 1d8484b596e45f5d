// Stands in for an ads SDK component told of a broadcast (MultiEventReceiver kind 6); it keeps the last reason.
package com.google.android.gms.internal.ads;

public class BroadcastReasonListener {
    public int reason;

    public void onBroadcastReason(int reason) {
        this.reason = reason;
    }
}
