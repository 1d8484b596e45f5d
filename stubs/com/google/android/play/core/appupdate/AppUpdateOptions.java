// Stands in for Play Core's AppUpdateOptions (type 0 flexible, 1 immediate).
package com.google.android.play.core.appupdate;

public class AppUpdateOptions {
    public final int type;

    private AppUpdateOptions(int type) {
        this.type = type;
    }

    public static AppUpdateOptions defaultOptions(int type) {
        return new AppUpdateOptions(type);
    }
}
