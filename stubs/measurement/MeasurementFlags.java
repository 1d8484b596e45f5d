// Stands in for a measurement SDK feature flag.
package measurement;

public final class MeasurementFlags {
    public static final MeasurementFlags TRIGGERS_ENABLED = new MeasurementFlags();
}
