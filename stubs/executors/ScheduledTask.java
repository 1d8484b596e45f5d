// Stands in for Firebase concurrent's DelegatingScheduledFuture: completed with a result or an exception.
package executors;

import java.util.concurrent.CompletableFuture;

public class ScheduledTask extends CompletableFuture<Object> {
    public void fail(Exception e) {
        completeExceptionally(e);
    }
}
