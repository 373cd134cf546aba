/*
 * Runnable holding two snapshots and timing values. run first applies the session snapshot to the
 * dispatcher, then marks time with the event time. Next it dispatches the state with its fifth
 * argument set to true. When stateCompareFlag is enabled in the app config, it finally compares
 * the session snapshot with the extras snapshot.
 */
package app.measurement;

import com.google.android.gms.internal.measurement.t5_2;

public final class DeferredEventTask implements Runnable {
    public final EventDispatcher owner;
    public final StateSnapshot session;
    public final long eventTime;
    public final int sessionNumber;
    public final long duration;
    public final boolean isActive;
    public final StateSnapshot extras;

    public DeferredEventTask(EventDispatcher owner, StateSnapshot session, long eventTime, int sessionNumber, long duration, boolean isActive, StateSnapshot extras) {
        this.owner = owner;
        this.session = session;
        this.eventTime = eventTime;
        this.sessionNumber = sessionNumber;
        this.duration = duration;
        this.isActive = isActive;
        this.extras = extras;
    }

    @Override
    public final void run() {
        EventDispatcher dispatcher = this.owner;
        StateSnapshot session = this.session;
        dispatcher.applyState(session);
        // This step marks time with false and the stored event time before dispatching;
        // DelayedEventTask has no such step.
        dispatcher.markTime(false, this.eventTime);
        // Passes duration and true where DelayedEventTask passes its timestamp and false.
        EventDispatcher.dispatchState(this.owner, this.session, this.sessionNumber, this.duration, true, this.isActive);
        t5_2.b();
        if (((MeasurementApp) dispatcher.app).config.isEnabled(null, ServiceConstants.stateCompareFlag)) {
            EventDispatcher.compareStates(dispatcher, session, this.extras);
        }
    }
}
