// Stands in for Firebase datatransport's SchedulerConfig.ConfigValue.
package scheduling;

import java.util.Set;

public final class PriorityConfig {
    public final long delta;
    public final Set flags;

    /**
     * maxAllowedDelay is dropped; datatransport's ConfigValue keeps it.
     */
    public PriorityConfig(long delta, long maxAllowedDelay, Set flags) {
        this.delta = delta;
        this.flags = flags;
    }
}
