// Stands in for Firebase datatransport's SchedulerConfig.ConfigValue.Builder.
package app.ui;

import java.util.Set;

import scheduling.PriorityConfig;

public final class ConfigBuilder {
    public Set flags;
    public Long delta;
    public Long maxAllowedDelay;

    public ConfigBuilder(int kind) {
    }

    public PriorityConfig build() {
        if (delta == null || maxAllowedDelay == null || flags == null) {
            throw new IllegalStateException("Missing required properties: delta, maxAllowedDelay or flags");
        }
        return new PriorityConfig(delta, maxAllowedDelay, flags);
    }
}
