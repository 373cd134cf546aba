/*
 * Runs on the measurement worker and queues an event task on the service connector. The task
 * carries the caller's AtomicReference, name and value plus fresh client info, and the caller
 * keeps the reference.
 */
package app.measurement;

import java.util.concurrent.atomic.AtomicReference;

public final class ListenerQueryTask implements Runnable {
    public final EventDispatcher owner;
    public final AtomicReference result;
    public final String value;
    public final String name;

    /**
     * The third argument becomes name and the fourth becomes value, the reverse of the field
     * declaration order.
     */
    public ListenerQueryTask(EventDispatcher eventDispatcher, AtomicReference atomicReference, String str, String str2) {
        this.owner = eventDispatcher;
        this.result = atomicReference;
        this.name = str;
        this.value = str2;
    }

    @Override
    public final void run() {
        EventDispatcher eventDispatcher = this.owner;
        ServiceConnector connector = ((AppController) eventDispatcher.host).getServiceConnector();
        connector.assertWorkerThread();
        connector.assertInitialized();
        ClientInfo clientInfo = connector.buildClientInfo(false);
        String str = this.name;
        String str2 = this.value;
        AtomicReference atomicReference = this.result;
        connector.enqueue(new EventTask(connector, atomicReference, str, str2, clientInfo));
    }
}
