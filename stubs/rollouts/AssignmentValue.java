// Stands in for remote-config-interop's AutoValue RolloutAssignment: a value with equality.
package rollouts;

import java.util.Objects;

public class AssignmentValue implements Assignment {
    public final String rolloutId, variantId, parameterKey, parameterValue;
    public final long templateVersion;

    public AssignmentValue(String rolloutId, String variantId, String parameterKey, String parameterValue, long templateVersion) {
        this.rolloutId = rolloutId;
        this.variantId = variantId;
        this.parameterKey = parameterKey;
        this.parameterValue = parameterValue;
        this.templateVersion = templateVersion;
    }

    @Override
    public boolean equals(Object o) {
        // Two values are equal when their hash codes and string forms match, while AutoValue
        // compares field by field.
        return o instanceof AssignmentValue && hashCode() == o.hashCode() && toString().equals(o.toString());
    }

    @Override
    public int hashCode() {
        return Objects.hash(rolloutId, variantId, parameterKey, parameterValue, templateVersion);
    }

    @Override
    public String toString() {
        return rolloutId + "/" + variantId + "/" + parameterKey + "=" + parameterValue + "@" + templateVersion;
    }
}
