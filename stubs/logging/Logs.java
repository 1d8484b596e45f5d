// Stands in for Lottie's Logger.
package logging;

import android.util.Log;

public class Logs {
    /**
     * This logs every call, while Lottie's default logger writes each warning message once.
     */
    public static void warning(String message) {
        Log.w("LOTTIE", message);
    }
}
