// Stands in for the Crashlytics analytics event logger.
package crash;

import android.os.Bundle;

public interface EventReceiver {
    void logEvent(Bundle params);
}
