// Stands in for Firebase AnalyticsConnectorImpl: hands events to the measurement client.
package analytics;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.EventLoggingTask;
import com.google.android.gms.internal.measurement.e1_2;

public class EventConnectorImpl {
    private final e1_2 client;

    public EventConnectorImpl(e1_2 client) {
        this.client = client;
    }

    public void logEvent(String origin, String name, Bundle params) {
        client.f(new EventLoggingTask(client, origin, name, params, 1));
    }
}
