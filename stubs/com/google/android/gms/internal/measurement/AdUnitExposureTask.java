// Stands in for the measurement SDK's ad-unit exposure task: kind 0 begins (keeps the start time), 1 ends an exposure.
package com.google.android.gms.internal.measurement;

public class AdUnitExposureTask implements Runnable {
    private final MeasurementService service;
    private final String adUnit;
    private final int kind;

    public AdUnitExposureTask(MeasurementService service, String adUnit, int kind) {
        this.service = service;
        this.adUnit = adUnit;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 0) {
            service.exposures.put(adUnit, service.currentTimestamp());
        } else {
            service.exposures.remove(adUnit);
        }
    }
}
