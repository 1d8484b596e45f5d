// Stands in for kotlinx.coroutines' executor dispatcher: runs work on the executor it wraps.
package ga;

import java.util.concurrent.Executor;

public final class q0_2 implements Executor {
    public final Executor executor;

    public q0_2(Executor executor) {
        this.executor = executor;
    }

    @Override
    public void execute(Runnable command) {
        executor.execute(command);
    }
}
