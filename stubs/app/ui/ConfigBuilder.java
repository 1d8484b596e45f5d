// Stands in for Firebase datatransport's SchedulerConfig.ConfigValue.Builder; kind tags the merged builder.
package app.ui;

import java.util.Set;

import scheduling.PriorityConfig;

public final class ConfigBuilder {
    public final int kind;
    public Set flags;
    public Long delta;
    public Long maxAllowedDelay;

    public ConfigBuilder(int kind) {
        this.kind = kind;
    }

    public PriorityConfig build() {
        if (delta == null || maxAllowedDelay == null || flags == null) {
            throw new IllegalStateException("Missing required properties: delta, maxAllowedDelay or flags");
        }
        return new PriorityConfig(delta, maxAllowedDelay, flags);
    }
}
