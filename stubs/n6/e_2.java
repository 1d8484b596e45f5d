// Stands in for Play Core's AppUpdateManager.
package n6;

import android.content.Context;

import com.google.android.play.core.install.InstallStateUpdatedListener;

import java.util.ArrayList;

public class e_2 {
    public final Context c;
    public final o_2 a;
    public final ArrayList<InstallStateUpdatedListener> listeners = new ArrayList<>();

    public e_2(Context context) {
        this.c = context;
        this.a = new o_2(context);
    }

    /** registerListener */
    public void a(InstallStateUpdatedListener listener) {
        listeners.add(listener);
    }

    /** unregisterListener */
    public void b(InstallStateUpdatedListener listener) {
        listeners.remove(listener);
    }

    /** Nothing was downloaded here, so there is nothing to install. */
    public void completeUpdate() {
        o_2.e.b("completeUpdate(%s)", new Object[]{c.getPackageName()});
    }
}
