// Stands in for the measurement SDK's listener task: kind 2 registers the wrapped listener with the client.
package com.google.android.gms.internal.measurement;

public class g1_2 implements Runnable {
    private final e1_2 client;
    private final c1_2 listener;
    private final int kind;

    public g1_2(e1_2 client, c1_2 listener, int kind) {
        this.client = client;
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 2) client.listeners.add(listener);
    }
}
