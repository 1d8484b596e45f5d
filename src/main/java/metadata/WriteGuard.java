/*
 * Holds one volatile flag, so one thread's write is seen by others.
 */
package metadata;

public class WriteGuard {
    public volatile boolean finished;
}
