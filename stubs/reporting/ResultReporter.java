// Stands in for a Play services telemetry callback that reports a call's status and latency.
package reporting;

public interface ResultReporter {
    void reportSuccess(int status, long startTime);

    void reportFailure(long startTime, String message, int status);
}
