// Stands in for datatransport's DefaultScheduler: its backend registry and event store (BackgroundTask kind 0 is its schedule()).
package app.tasks;

import store.EventStore;
import transport.TransportBackend;

import java.util.logging.Logger;

public class EventScheduler {
    public static final Logger logger = Logger.getLogger("DefaultScheduler");
    public final BackendRegistry backendRegistry;
    public final EventStore store;

    public interface BackendRegistry {
        TransportBackend getBackend(String name);
    }

    public EventScheduler(BackendRegistry backendRegistry, EventStore store) {
        this.backendRegistry = backendRegistry;
        this.store = store;
    }
}
