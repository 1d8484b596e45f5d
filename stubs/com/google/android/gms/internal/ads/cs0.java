// Stands in for ExoPlayer's NetworkTypeObserver (ads SDK copy): keeps the last network type.
package com.google.android.gms.internal.ads;

public class cs0 {
    public int networkType;

    public static void e(int networkType, cs0 observer) {
        synchronized (observer) {
            observer.networkType = networkType;
        }
    }
}
