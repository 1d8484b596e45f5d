// Stands in for datatransport's TransportContext: backend name and priority.
package delivery;

import priority.EventPriority;

/**
 * Carries no extras bytes, unlike datatransport's TransportContext.
 */
public class DeliveryContext {
    public final String backendName;
    public final EventPriority priority;

    public DeliveryContext(String backendName, EventPriority priority) {
        this.backendName = backendName;
        this.priority = priority;
    }

    public DeliveryContext atPriority(EventPriority priority) {
        return new DeliveryContext(backendName, priority);
    }
}
