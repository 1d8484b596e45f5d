// Stands in for Play services' TaskCompletionSource: settled with a result or an exception.
package async;

import java.util.concurrent.CompletableFuture;

public class ResultSink extends CompletableFuture<Object> {
    public void deliver(Object result) {
        complete(result);
    }

    public void fail(Exception e) {
        completeExceptionally(e);
    }
}
