// Stands in for Firebase AnalyticsConnectorImpl: hands events to the measurement client.
package analytics;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.EventLoggingTask;
import com.google.android.gms.internal.measurement.MeasurementService;

public class EventConnectorImpl {
    private final MeasurementService client;

    public EventConnectorImpl(MeasurementService client) {
        this.client = client;
    }

    public void logEvent(String origin, String name, Bundle params) {
        client.execute(new EventLoggingTask(client, origin, name, params, 1));
    }
}
