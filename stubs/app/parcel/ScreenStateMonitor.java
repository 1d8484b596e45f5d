// Stands in for the ads SDK's user-presence tracker.
package app.parcel;

public class ScreenStateMonitor {
    public volatile boolean userPresent;
}
