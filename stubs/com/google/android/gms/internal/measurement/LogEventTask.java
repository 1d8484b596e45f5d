// Stands in for the measurement SDK's log-event task: logs the event and keeps it in its client.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;
import android.util.Log;
import android.util.Pair;

public class LogEventTask implements Runnable {
    private final MeasurementService service;
    private final String name;
    private final Bundle params;

    public LogEventTask(MeasurementService service, String origin, String name, Bundle params, boolean flag) {
        this.service = service;
        this.name = name;
        this.params = params;
    }

    @Override
    public void run() {
        service.events.add(new Pair<>(name, params));
        Log.i(service.logTag, "Logging event: " + name + " " + params);
    }
}
