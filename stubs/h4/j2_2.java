// Stands in for the Mobile Ads SDK's initialiser (MobileAds.initialize): there are no adapters to start.
package h4;

import android.content.Context;

public class j2_2 {
    private static j2_2 instance;
    public boolean initialized;

    public static synchronized j2_2 e() {
        if (instance == null) {
            instance = new j2_2();
        }
        return instance;
    }

    public void f(Context context, Object listener) {
        initialized = true;
    }
}
