// Stands in for datatransport's TransportImpl: knows its transport context.
package delivery;

public class DataTransport {
    public final DeliveryContext context;

    public DataTransport(DeliveryContext context) {
        this.context = context;
    }
}
