// Stands in for Crashlytics' background worker: runs tasks in order on one background thread.
package workers;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class BackgroundWorker {
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public Future submit(Runnable task) {
        return executor.submit(task);
    }
}
