// Stands in for datatransport's TransportScheduleCallback.
package callbacks;

public interface ScheduleCallback {
    void onSchedule(Exception error);
}
