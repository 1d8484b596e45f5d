// Stands in for the measurement SDK's log-event task under AnalyticsBridge's name: the same task as LogEventTask.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

public class EventLoggingTask extends LogEventTask {
    public EventLoggingTask(MeasurementService service, String origin, String name, Bundle params, int flag) {
        super(service, origin, name, params, flag != 0);
    }
}
