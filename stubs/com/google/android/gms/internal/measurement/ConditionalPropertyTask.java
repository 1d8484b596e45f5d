// Stands in for the measurement SDK's set-conditional-user-property task: keeps the property in its client.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

public class ConditionalPropertyTask implements Runnable {
    private final MeasurementService service;
    private final Bundle property;

    public ConditionalPropertyTask(MeasurementService service, Bundle property, int kind) {
        this.service = service;
        this.property = property;
    }

    @Override
    public void run() {
        service.conditionalProperties.add(property);
    }
}
