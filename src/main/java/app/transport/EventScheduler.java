/*
 * Contract for queuing an event for a backend context, with the outcome reported through the
 * callback.
 */
package app.transport;

import a6.i_2;
import a6.k_2;

import com.google.android.datatransport.TransportScheduleCallback;

public interface EventScheduler {
    void schedule(k_2 backendContext, i_2 eventInternal, TransportScheduleCallback transportScheduleCallback);
}
