// Stands in for Play Core's AppUpdateInfo: the intent of each allowed update type.
package n6;

import android.app.PendingIntent;

public class a_2 {
    private final PendingIntent immediateIntent;
    private final PendingIntent flexibleIntent;
    public boolean h;

    public a_2(PendingIntent immediateIntent, PendingIntent flexibleIntent) {
        this.immediateIntent = immediateIntent;
        this.flexibleIntent = flexibleIntent;
    }

    public PendingIntent a(s_2 options) {
        return options.type == 1 ? immediateIntent : flexibleIntent;
    }
}
