// Stands in for Play services' Task implementation: a completed task with its result, error or cancellation.
package tasks;

public final class PendingTaskImpl extends PendingTask {
    public final Object result;
    public final Exception error;
    public final boolean canceled;

    public PendingTaskImpl(Object result, Exception error, boolean canceled) {
        this.result = result;
        this.error = error;
        this.canceled = canceled;
    }

    @Override
    public boolean isSuccessful() {
        return !canceled && error == null;
    }

    @Override
    public Exception getError() {
        return error;
    }
}
