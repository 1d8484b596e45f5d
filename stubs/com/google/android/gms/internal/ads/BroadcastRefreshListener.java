// Stands in for an ads SDK view whose refresh MultiEventReceiver kind 5 triggers; it counts refreshes.
package com.google.android.gms.internal.ads;

public class BroadcastRefreshListener {
    public int refreshes;

    public void refresh() {
        refreshes++;
    }
}
