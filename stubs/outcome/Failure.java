// Stands in for kotlinx.coroutines' CompletedExceptionally: a result that holds the exception it ended with.
package outcome;

public class Failure {
    public final Throwable exception;

    public Failure(Throwable exception) {
        this.exception = exception;
    }
}
