// Stands in for a Play services telemetry owner whose logger logs call status and latency.
package addtime;

import android.util.Log;

public class AddTimeDialog {
    public final Logger logger = new Logger();

    public static class Logger {
        public void logSuccess(int status, long latencyMs) {
            Log.d("Telemetry", "success status=" + status + " latency=" + latencyMs);
        }

        public void logFailure(int status, long latencyMs, Object request, Object response, String message) {
            Log.d("Telemetry", "failure status=" + status + " latency=" + latencyMs + " " + message);
        }
    }
}
