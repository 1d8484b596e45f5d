// Stands in for Play Core's AppUpdateService: it has a connection only where the Play Store is installed.
package n6;

import android.content.Context;
import android.content.pm.PackageManager;

import t6.PlayCoreLogger;
import t6.j_2;

public class o_2 {
    public static final PlayCoreLogger e = new PlayCoreLogger("AppUpdateService");
    public final j_2 a;

    public o_2(Context context) {
        j_2 connection = null;
        try {
            context.getPackageManager().getPackageInfo("com.android.vending", 0);
            connection = new j_2();
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        this.a = connection;
    }
}
