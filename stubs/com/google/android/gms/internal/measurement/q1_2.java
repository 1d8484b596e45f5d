// Stands in for the measurement SDK's log-event task: logs the event and keeps it in its client.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;
import android.util.Log;
import android.util.Pair;

public class q1_2 implements Runnable {
    private final e1_2 service;
    private final String name;
    private final Bundle params;

    public q1_2(e1_2 service, String origin, String name, Bundle params, boolean flag) {
        this.service = service;
        this.name = name;
        this.params = params;
    }

    @Override
    public void run() {
        service.events.add(new Pair<>(name, params));
        Log.i(service.a, "Logging event: " + name + " " + params);
    }
}
