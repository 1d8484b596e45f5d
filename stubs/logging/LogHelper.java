// Stands in for WorkManager's Logger: writes to android.util.Log.
package logging;

import android.util.Log;

public class LogHelper {
    private static final LogHelper INSTANCE = new LogHelper();

    public static LogHelper get() {
        return INSTANCE;
    }

    public void debug(String tag, String message) {
        Log.d(tag, message);
    }
}
