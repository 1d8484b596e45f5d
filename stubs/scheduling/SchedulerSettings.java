// Stands in for Firebase datatransport's SchedulerConfig: the clock and one PriorityConfig per priority.
package scheduling;

import java.util.Map;

import clock.TimeSource;

public final class SchedulerSettings {
    public final TimeSource clock;
    public final Map values;

    public SchedulerSettings(TimeSource clock, Map values) {
        this.clock = clock;
        this.values = values;
    }
}
