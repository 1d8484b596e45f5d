// Stands in for remote-config-interop's AutoValue RolloutAssignment builder.
package rollouts;

/**
 * Public fields replace the generated builder's setter methods.
 */
public class RolloutBuilder {
    public String rolloutId, variantId, parameterKey, parameterValue;
    public long templateVersion;
    public int setMask;

    public AssignmentValue build() {
        if ((setMask & 1) == 0 || rolloutId == null || variantId == null || parameterKey == null || parameterValue == null) {
            throw new IllegalStateException("Missing required properties");
        }
        return new AssignmentValue(rolloutId, variantId, parameterKey, parameterValue, templateVersion);
    }
}
