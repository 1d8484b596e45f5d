// Stands in for Firebase Messaging's SyncTask: knows its context and whether a network is connected; counts its runs.
package com.google.firebase.messaging;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class SyncTask implements Runnable {
    private final Context context;
    public volatile int runs;

    public SyncTask(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public boolean isDeviceConnected() {
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    @Override
    public void run() {
        // This stub only counts runs, where Firebase Messaging's SyncTask refreshes the
        // registration token.
        runs++;
    }
}
