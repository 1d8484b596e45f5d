// Stands in for Crashlytics' ReportQueue: holds the transport that is flushed.
package reports;

import delivery.DataTransport;

public class ReportQueue {
    public final DataTransport transport;

    public ReportQueue(DataTransport transport) {
        this.transport = transport;
    }
}
