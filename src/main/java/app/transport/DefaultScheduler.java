/*
 * Event scheduler that hands each event to an executor as a BackendDispatchTask and returns at
 * once. The task and PersistEventCallable read the registry, event store, guard and work scheduler
 * straight from this object's public fields, so the callback runs later on an executor thread.
 */
package app.transport;

import a6.i_2;
import a6.k_2;
import a6.x_2;

import com.google.android.datatransport.TransportScheduleCallback;
import com.google.android.datatransport.runtime.backends.BackendRegistry;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;
import app.events.store.EventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

import java.util.concurrent.Executor;
import java.util.logging.Logger;

public final class DefaultScheduler implements EventScheduler {
    /**
     * Shared logger that BackendDispatchTask uses for its warnings.
     */
    public static final Logger logger = Logger.getLogger(x_2.class.getName());
    public final BackendRegistry backendRegistry;
    public final EventStore eventStore;
    public final SynchronizationGuard eventWriter;
    public final Executor executor;
    /**
     * Given the context once each event is persisted, so that later work can be planned for it.
     */
    public final WorkScheduler timeSource;

    public DefaultScheduler(Executor executor, BackendRegistry backendRegistry, WorkScheduler timeProvider, EventStore eventStore, SynchronizationGuard eventWriter) {
        this.executor = executor;
        this.backendRegistry = backendRegistry;
        this.timeSource = timeProvider;
        this.eventStore = eventStore;
        this.eventWriter = eventWriter;
    }

    @Override
    public final void schedule(k_2 backendContext, i_2 eventInternal, TransportScheduleCallback transportScheduleCallback) {
        // A new task per call; events run in whatever order the executor gives them.
        this.executor.execute(new BackendDispatchTask(this, backendContext, transportScheduleCallback, eventInternal));
    }
}
