// Stands in for the measurement SDK's event-listener binder proxy: wraps the app's callback.
package com.google.android.gms.internal.measurement;

import eventcallbacks.EventCallback;

public class c1_2 {
    public final EventCallback callback;

    public c1_2(EventCallback callback) {
        this.callback = callback;
    }
}
