// Stands in for Firebase's CustomThreadFactory: named threads that run with a given priority and StrictMode policy.
package executors;

import android.os.StrictMode;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicLong;

import app.tasks.DispatchRunnable;

public class PriorityThreadFactory implements ThreadFactory {
    public final String prefix;
    public final int priority;
    public final StrictMode.ThreadPolicy threadPolicy;
    public final AtomicLong count = new AtomicLong();

    public PriorityThreadFactory(String prefix, int priority, StrictMode.ThreadPolicy threadPolicy) {
        this.prefix = prefix;
        this.priority = priority;
        this.threadPolicy = threadPolicy;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        Thread thread = Executors.defaultThreadFactory().newThread(new DispatchRunnable(this, 5, runnable));
        thread.setName(prefix + " Thread #" + count.getAndIncrement());
        return thread;
    }
}
