/*
 * Runnable executed on the scheduler's executor for one event. It looks up the backend for the
 * context, lets that backend decorate the event, persists the result under the scheduler's guard
 * and then reports to the callback. The callback gets null when the event is stored, or the
 * exception when the lookup or the persisting fails.
 */
package app.transport;

import a6.i_2;
import a6.k_2;
import a6.o_2;
import a6.t_2;

import com.google.android.datatransport.TransportScheduleCallback;
import com.google.android.datatransport.runtime.backends.TransportBackend;

import java.util.logging.Logger;

public final class BackendDispatchTask implements Runnable {
    public final TransportScheduleCallback callback;
    public final o_2 event;
    public final DefaultScheduler scheduler;
    public final t_2 transportContext;

    public BackendDispatchTask(DefaultScheduler defaultScheduler, k_2 backendContext, TransportScheduleCallback transportScheduleCallback, i_2 eventInternal) {
        this.scheduler = defaultScheduler;
        this.transportContext = backendContext;
        this.callback = transportScheduleCallback;
        this.event = eventInternal;
    }

    @Override
    public final void run() {
        DefaultScheduler defaultScheduler = this.scheduler;
        t_2 transportContext = this.transportContext;
        TransportScheduleCallback transportScheduleCallback = this.callback;
        o_2 event = this.event;
        Logger logger2 = DefaultScheduler.logger;
        try {
            // Lookup key is the context's a() value, which the warning below prints as the backend
            // name.
            TransportBackend transportBackend = defaultScheduler.backendRegistry.get(transportContext.a());
            if (transportBackend == null) {
                String str = "Transport backend '" + transportContext.a() + "' is not registered";
                logger2.warning(str);
                // An unregistered backend is reported to the callback as an
                // IllegalArgumentException; nothing is stored.
                transportScheduleCallback.onSchedule(new IllegalArgumentException(str));
            } else {
                // Decoration happens before persisting, so the stored event carries whatever the
                // backend added.
                i_2 decoratedEvent = transportBackend.decorate((i_2) event);
                defaultScheduler.eventWriter.runCriticalSection(new PersistEventCallable(defaultScheduler, (k_2) transportContext, decoratedEvent));
                // Success is reported only after the critical section has returned, which means
                // the event has already been stored.
                transportScheduleCallback.onSchedule(null);
            }
        } catch (Exception e) {
            logger2.warning("Error scheduling event " + e.getMessage());
            transportScheduleCallback.onSchedule(e);
        }
    }
}
