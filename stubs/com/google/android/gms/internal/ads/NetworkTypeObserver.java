// Stands in for ExoPlayer's NetworkTypeObserver (ads SDK copy): keeps the last network type.
package com.google.android.gms.internal.ads;

public class NetworkTypeObserver {
    public int networkType;

    public static void updateNetworkType(int networkType, NetworkTypeObserver observer) {
        synchronized (observer) {
            // No listener hears the change, unlike ExoPlayer's, which notifies registered
            // listeners.
            observer.networkType = networkType;
        }
    }
}
