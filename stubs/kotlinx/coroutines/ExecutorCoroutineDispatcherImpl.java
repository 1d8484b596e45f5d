// Stands in for kotlinx.coroutines' executor dispatcher: runs work on the executor it wraps.
package kotlinx.coroutines;

import java.util.concurrent.Executor;

public final class ExecutorCoroutineDispatcherImpl implements Executor {
    public final Executor executor;

    public ExecutorCoroutineDispatcherImpl(Executor executor) {
        this.executor = executor;
    }

    @Override
    public void execute(Runnable command) {
        executor.execute(command);
    }
}
