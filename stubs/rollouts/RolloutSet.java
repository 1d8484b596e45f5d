// Stands in for remote-config-interop's RolloutsState: an immutable set of rollout assignments.
package rollouts;

import java.util.Collections;
import java.util.Set;

public class RolloutSet {
    public final Set assignments;

    public RolloutSet(Set assignments) {
        this.assignments = Collections.unmodifiableSet(assignments);
    }
}
