// Stands in for Play Core's AppUpdateManager.
package com.google.android.play.core.appupdate;

import android.content.Context;

import com.google.android.play.core.install.InstallStateUpdatedListener;

import java.util.ArrayList;

public class AppUpdateManager {
    public final Context context;
    public final AppUpdateService updateService;
    public final ArrayList<InstallStateUpdatedListener> listeners = new ArrayList<>();

    public AppUpdateManager(Context context) {
        this.context = context;
        this.updateService = new AppUpdateService(context);
    }

    public void registerListener(InstallStateUpdatedListener listener) {
        listeners.add(listener);
    }

    public void unregisterListener(InstallStateUpdatedListener listener) {
        listeners.remove(listener);
    }

    /** Nothing was downloaded here, so there is nothing to install. */
    public void completeUpdate() {
        // Only logs; Play Core's completeUpdate returns a Task and installs a downloaded update.
        AppUpdateService.logger.error("completeUpdate(%s)", new Object[]{context.getPackageName()});
    }
}
