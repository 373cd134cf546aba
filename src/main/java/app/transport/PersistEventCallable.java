/*
 * Critical section that stores an event for its context in the scheduler's event store and then
 * asks the work scheduler to plan work for that context, passing the value 1.
 */
package app.transport;

import a6.k_2;
import a6.o_2;
import a6.t_2;

import app.events.store.EventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

public final class PersistEventCallable implements SynchronizationGuard.CriticalSection {
    public final o_2 event;
    public final DefaultScheduler scheduler;
    public final t_2 transportContext;

    public PersistEventCallable(DefaultScheduler defaultScheduler, k_2 backendContext, o_2 event) {
        this.scheduler = defaultScheduler;
        this.transportContext = backendContext;
        this.event = event;
    }

    @Override
    public final Object execute() {
        EventStore eventStore2 = this.scheduler.eventStore;
        eventStore2.persist((k_2) this.transportContext, this.event);
        // Scheduling comes after persist, so any work started for the context finds the event
        // already stored.
        this.scheduler.timeSource.schedule(this.transportContext, 1);
        // No result is needed; the caller ignores the return value.
        return null;
    }
}
