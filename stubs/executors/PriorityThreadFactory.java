// Stands in for Firebase's CustomThreadFactory: threads that run with a given priority and StrictMode policy.
package executors;

import android.os.StrictMode;

public class PriorityThreadFactory {
    public final String prefix;
    public final int priority;
    public final StrictMode.ThreadPolicy threadPolicy;

    public PriorityThreadFactory(String prefix, int priority, StrictMode.ThreadPolicy threadPolicy) {
        this.prefix = prefix;
        this.priority = priority;
        this.threadPolicy = threadPolicy;
    }
}
