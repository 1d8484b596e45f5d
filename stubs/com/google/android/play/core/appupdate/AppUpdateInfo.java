// Stands in for Play Core's AppUpdateInfo: the intent of each allowed update type.
package com.google.android.play.core.appupdate;

import android.app.PendingIntent;

public class AppUpdateInfo {
    private final PendingIntent immediateIntent;
    private final PendingIntent flexibleIntent;
    public boolean used;

    public AppUpdateInfo(PendingIntent immediateIntent, PendingIntent flexibleIntent) {
        this.immediateIntent = immediateIntent;
        this.flexibleIntent = flexibleIntent;
    }

    public PendingIntent getPendingIntent(AppUpdateOptions options) {
        return options.type == 1 ? immediateIntent : flexibleIntent;
    }
}
