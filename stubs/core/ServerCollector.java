// Stands in for a kotlinx.coroutines collector: keeps the emitted tasks that are among the given children.
package core;

import java.util.List;

import task.SuspendTask;

public class ServerCollector {
    public final List<SuspendTask> children;
    public final List<SuspendTask> startables;

    public ServerCollector(List<SuspendTask> children, List<SuspendTask> startables) {
        this.children = children;
        this.startables = startables;
    }

    public void emit(Object value) {
        if (children.contains(value)) {
            startables.add((SuspendTask) value);
        }
    }
}
