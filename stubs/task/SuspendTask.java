// Stands in for a kotlinx.coroutines child task: g() runs it.
package task;

public class SuspendTask {
    public final Runnable action;

    public SuspendTask(Runnable action) {
        this.action = action;
    }

    public void run() {
        action.run();
    }
}
