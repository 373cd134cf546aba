/*
 * Runnable holding two snapshots plus an index, a timestamp and a flag. run applies the session
 * snapshot, dispatches the state with its fifth argument set to false, and compares the session
 * with the extras snapshot only when stateCompareFlag is enabled.
 */
package app.measurement;

import com.google.android.gms.internal.measurement.t5_2;

public final class DelayedEventTask implements Runnable {
    public final EventDispatcher owner;
    public final StateSnapshot session;
    public final int index;
    public final long timestamp;
    public final boolean flag;
    public final StateSnapshot extras;

    public DelayedEventTask(EventDispatcher owner, StateSnapshot session, int index, long timestamp, boolean flag, StateSnapshot extras) {
        this.owner = owner;
        this.session = session;
        this.index = index;
        this.timestamp = timestamp;
        this.flag = flag;
        this.extras = extras;
    }

    @Override
    public final void run() {
        EventDispatcher dispatcher = this.owner;
        StateSnapshot session = this.session;
        // Applied before dispatch, which keeps the same order as DeferredEventTask: apply,
        // dispatch, then the optional compare.
        dispatcher.applyState(session);
        EventDispatcher.dispatchState(this.owner, this.session, this.index, this.timestamp, false, this.flag);
        t5_2.b();
        if (((MeasurementApp) dispatcher.app).config.isEnabled(null, ServiceConstants.stateCompareFlag)) {
            EventDispatcher.compareStates(dispatcher, session, this.extras);
        }
    }
}
