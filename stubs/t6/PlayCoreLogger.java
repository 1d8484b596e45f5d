// Stands in for Play Core's internal logger.
package t6;

import android.util.Log;

public class PlayCoreLogger {
    private final String tag;

    public PlayCoreLogger(String tag) {
        this.tag = tag;
    }

    public void b(String format, Object[] args) {
        Log.e("PlayCore", tag + " : " + String.format(format, args));
    }

    public void d(String format, Object[] args) {
        Log.i("PlayCore", tag + " : " + String.format(format, args));
    }
}
