// Stands in for datatransport's cct backend: adds its metadata to an event.
package backends;

import events.EventRecord;
import transport.TransportBackend;

public interface EventBackend extends TransportBackend {
    EventRecord decorate(EventRecord event);
}
