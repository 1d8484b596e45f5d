// Stands in for Play Core's AppUpdateService: it has a connection only where the Play Store is installed.
package com.google.android.play.core.appupdate;

import android.content.Context;
import android.content.pm.PackageManager;

import com.google.android.play.core.appupdate.internal.PlayCoreLogger;
import com.google.android.play.core.appupdate.internal.ServiceConnectionManager;

public class AppUpdateService {
    public static final PlayCoreLogger logger = new PlayCoreLogger("AppUpdateService");
    public final ServiceConnectionManager connection;

    public AppUpdateService(Context context) {
        ServiceConnectionManager connection = null;
        try {
            context.getPackageManager().getPackageInfo("com.android.vending", 0);
            connection = new ServiceConnectionManager();
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        this.connection = connection;
    }
}
