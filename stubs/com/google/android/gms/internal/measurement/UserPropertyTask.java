// Stands in for the measurement SDK's set-user-property task: keeps the property in its client.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

public class UserPropertyTask implements Runnable {
    private final MeasurementService service;
    private final String key;
    private final Bundle value;

    public UserPropertyTask(MeasurementService service, String origin, String key, Bundle value, boolean flag) {
        this.service = service;
        this.key = key;
        this.value = value;
    }

    @Override
    public void run() {
        service.userProperties.put(key, value);
    }
}
