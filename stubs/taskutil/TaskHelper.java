// Stands in for Play services' Tasks.forException.
package taskutil;

import tasks.PendingTask;
import tasks.PendingTaskImpl;

public final class TaskHelper {
    public static PendingTask forFailure(Exception error) {
        return new PendingTaskImpl(null, error, false);
    }
}
