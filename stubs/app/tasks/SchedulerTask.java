// Stands in for DefaultScheduler's critical-section lambda: kind 0 persists the event in the scheduler's store.
package app.tasks;

import delivery.DeliveryContext;
import events.EventRecord;
import persistence.EventStoreImpl;

public class SchedulerTask implements Runnable {
    private final EventScheduler scheduler;
    private final DeliveryContext target;
    private final EventRecord event;
    private final int kind;

    public SchedulerTask(EventScheduler scheduler, DeliveryContext target, EventRecord event, int kind) {
        this.scheduler = scheduler;
        this.target = target;
        this.event = event;
        this.kind = kind;
    }

    @Override
    public void run() {
        // This only persists the event, where datatransport's lambda also schedules an upload
        // through its work scheduler.
        if (kind == 0) ((EventStoreImpl) scheduler.store).persist(target, event);
    }
}
