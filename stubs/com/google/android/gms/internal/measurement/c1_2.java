// Stands in for the measurement SDK's event-listener binder proxy, made for the app's callback.
package com.google.android.gms.internal.measurement;

import eventcallbacks.EventCallback;

public class c1_2 {
    public c1_2(EventCallback callback) {
    }
}
