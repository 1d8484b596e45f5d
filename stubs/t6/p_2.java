// Stands in for Play Core's provider of the AppUpdateManager.
package t6;

import android.content.Context;

import n6.e_2;

public class p_2 {
    private final Context context;
    private e_2 manager;

    public p_2(Context context) {
        this.context = context;
    }

    public synchronized Object a() {
        if (manager == null) {
            manager = new e_2(context);
        }
        return manager;
    }
}
