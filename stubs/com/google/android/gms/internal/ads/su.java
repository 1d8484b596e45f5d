// Stands in for Firebase Messaging's SyncTask: knows its context and whether a network is connected; counts its runs.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class su implements Runnable {
    private final Context context;
    public volatile int runs;

    public su(Context context) {
        this.context = context;
    }

    public Context a() {
        return context;
    }

    public boolean b() {
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    @Override
    public void run() {
        runs++;
    }
}
