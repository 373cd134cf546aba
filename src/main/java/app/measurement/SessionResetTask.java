/*
 * Resets the dispatcher's state with the stored timestamp, then asks the service connector for a
 * value into a new AtomicReference that no caller keeps.
 */
package app.measurement;

import java.util.concurrent.atomic.AtomicReference;

public final class SessionResetTask implements Runnable {
    public final EventDispatcher owner;
    public final long timestamp;

    public SessionResetTask(EventDispatcher eventDispatcher, long timestamp) {
        this.owner = eventDispatcher;
        this.timestamp = timestamp;
    }

    @Override
    public final void run() {
        long time = this.timestamp;
        EventDispatcher eventDispatcher = this.owner;
        eventDispatcher.reset(true, time);
        ((AppController) eventDispatcher.host).getServiceConnector().requestValue(new AtomicReference<>());
    }
}
