// Stands in for Play Core's provider of the AppUpdateManager.
package com.google.android.play.core.appupdate.internal;

import android.content.Context;

import com.google.android.play.core.appupdate.AppUpdateManager;

public class AppUpdateManagerProvider {
    private final Context context;
    private AppUpdateManager manager;

    public AppUpdateManagerProvider(Context context) {
        this.context = context;
    }

    public synchronized Object get() {
        if (manager == null) {
            manager = new AppUpdateManager(context);
        }
        return manager;
    }
}
