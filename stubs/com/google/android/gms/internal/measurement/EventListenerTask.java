// Stands in for the measurement SDK's listener task: kind 2 registers the wrapped listener with the client.
package com.google.android.gms.internal.measurement;

public class EventListenerTask implements Runnable {
    private final MeasurementService client;
    private final EventListenerProxy listener;
    private final int kind;

    public EventListenerTask(MeasurementService client, EventListenerProxy listener, int kind) {
        this.client = client;
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 2) client.listeners.add(listener);
    }
}
