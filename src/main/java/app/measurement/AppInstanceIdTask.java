/*
 * On the instance-id connector's worker, checks that the connector is set up and queues a
 * TrackingTask. The task receives the shared AtomicReference, app id, origin, flag and fresh
 * client info.
 */
package app.measurement;

import java.util.concurrent.atomic.AtomicReference;

public final class AppInstanceIdTask implements Runnable {
    public final EventDispatcher owner;
    public final AtomicReference resultRef;
    public final String appId;
    public final String origin;
    public final boolean enabled;

    public AppInstanceIdTask(EventDispatcher reporter2, AtomicReference atomicReference, String appId, String origin, boolean enabled) {
        this.owner = reporter2;
        this.resultRef = atomicReference;
        this.appId = appId;
        this.origin = origin;
        this.enabled = enabled;
    }

    public final void run() {
        InstanceIdService connector = ((MeasurementApp) this.owner.app).getConnector();
        // Both checks must pass before getClientInfo(false) is evaluated and the task is handed to
        // runTask.
        connector.assertWorkerThread();
        connector.assertInitialized();
        connector.runTask(new TrackingTask(connector, this.resultRef, this.appId, this.origin, connector.getClientInfo(false), this.enabled));
    }
}
