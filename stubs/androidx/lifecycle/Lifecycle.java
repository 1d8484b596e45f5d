// Stands in for androidx.lifecycle Lifecycle (its events).
package androidx.lifecycle;

public abstract class Lifecycle {
    public enum Event {
        /**
         * Only two events here; androidx also has ON_CREATE, ON_RESUME, ON_PAUSE, ON_DESTROY and
         * ON_ANY.
         */
        ON_START, ON_STOP
    }

    public abstract void addObserver(LifecycleEventObserver observer);
}
