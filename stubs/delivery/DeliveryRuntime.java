// Stands in for datatransport's TransportRuntime: one instance whose uploader keeps the contexts it was asked to upload.
package delivery;

import java.util.ArrayList;
import java.util.List;

public class DeliveryRuntime {
    private static final DeliveryRuntime INSTANCE = new DeliveryRuntime();
    public final Uploader uploader = new Uploader();

    public static DeliveryRuntime getInstance() {
        return INSTANCE;
    }

    public static class Uploader {
        public final List<DeliveryContext> uploads = new ArrayList<>();

        /**
         * This stub only records the context and ignores attempt, where datatransport's uploader
         * sends the events to the backend.
         */
        public synchronized void upload(DeliveryContext context, int attempt) {
            uploads.add(context);
        }
    }
}
