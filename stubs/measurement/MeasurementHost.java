// Stands in for the measurement scion as its app receiver uses it: logger, flag settings, scheduler, trigger runs.
package measurement;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.HashSet;
import java.util.Set;

public class MeasurementHost {
    public final Logger logger = new Logger();
    public final Settings settings = new Settings();
    public final Scheduler scheduler = new Scheduler();
    public int triggerRuns;

    public static void checkReady(Object component) {
        if (component == null) throw new IllegalStateException("Component not created");
    }

    public static class Channel {
        private final int priority;

        Channel(int priority) {
            this.priority = priority;
        }

        public void log(String message) {
            Log.println(priority, "FA", message);
        }
    }

    public static class Logger {
        public final Channel warn = new Channel(Log.WARN), debug = new Channel(Log.DEBUG);
    }

    public static class Settings {
        public final Set<MeasurementFlags> enabled = new HashSet<>();

        public boolean isEnabled(String appId, MeasurementFlags flag) {
            return enabled.contains(flag);
        }
    }

    public static class Scheduler {
        private final Handler handler = new Handler(Looper.getMainLooper());

        public void post(Runnable task) {
            handler.post(task);
        }
    }
}
