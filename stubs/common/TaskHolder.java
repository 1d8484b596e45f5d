// Stands in for Firebase concurrent's scheduled-future completer: holds the future to complete.
package common;

import executors.ScheduledTask;

public class TaskHolder {
    public final ScheduledTask task = new ScheduledTask();
}
