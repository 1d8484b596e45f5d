// Stands in for the measurement SDK's event-listener binder proxy, made for the app's callback.
package com.google.android.gms.internal.measurement;

import eventcallbacks.EventCallback;

public class EventListenerProxy {
    public EventListenerProxy(EventCallback callback) {
    }
}
