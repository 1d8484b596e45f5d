package app.parcel;

import android.content.Context;
import android.content.Intent;

public final class ServiceStarter {
    public static void start(Context context, Intent intent) {
        // Needs API 26 or higher. The started service must call startForeground promptly, or the
        // system stops it.
        context.startForegroundService(intent);
    }
}
