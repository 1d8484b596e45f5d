// Stands in for the measurement SDK's log-event task under AnalyticsBridge's name: the same task as q1_2.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

public class EventLoggingTask extends q1_2 {
    public EventLoggingTask(e1_2 service, String origin, String name, Bundle params, int flag) {
        super(service, origin, name, params, flag != 0);
    }
}
