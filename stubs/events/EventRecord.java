// Stands in for datatransport's EventInternal: a named event with its metadata.
package events;

import java.util.HashMap;
import java.util.Map;

public class EventRecord {
    public final Map<String, String> metadata = new HashMap<>();

    /**
     * This stub drops name, which EventInternal keeps as its transport name.
     */
    public EventRecord(String name) {
    }
}
