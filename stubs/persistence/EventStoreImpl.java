// Stands in for datatransport's SQLiteEventStore: runs critical sections in order and keeps persisted events in memory.
package persistence;

import android.util.Pair;

import java.util.ArrayList;
import java.util.List;

import delivery.DeliveryContext;
import events.EventRecord;
import store.EventStore;

public class EventStoreImpl implements EventStore {
    public final List<Pair<DeliveryContext, EventRecord>> events = new ArrayList<>();

    public synchronized void execute(Runnable criticalSection) {
        criticalSection.run();
    }

    public synchronized void persist(DeliveryContext context, EventRecord event) {
        events.add(new Pair<>(context, event));
    }
}
