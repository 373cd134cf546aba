/*
 * Asks the bound measurement service for the conditional properties that match an origin and name,
 * converts the reply to a list, and passes that list to the callback through the controller's
 * property store. If no binder is connected or the remote call throws, the task logs an error and
 * the store still delivers the list, which is then empty. Every path therefore reaches the
 * callback exactly once, in the finally block.
 */
package app.measurement;

import android.os.RemoteException;

import app.common.Preconditions;

import java.util.ArrayList;

public final class ConditionalPropertyFetchTask implements Runnable {
    public final String origin;

    public final String name;
    public final ClientInfo info;
    public final com.google.android.gms.internal.measurement.Y_2 callback;
    public final ServiceConnector connection;

    public ConditionalPropertyFetchTask(ServiceConnector connection, String origin, String name, ClientInfo info, com.google.android.gms.internal.measurement.Y_2 callback) {
        this.connection = connection;
        this.origin = origin;
        this.name = name;
        this.info = info;
        this.callback = callback;
    }

    @Override
    public final void run() {
        ClientInfo info = this.info;
        String origin = this.origin;
        String name = this.name;
        com.google.android.gms.internal.measurement.Y_2 callback = this.callback;
        ServiceConnector connection = this.connection;
        // Starts empty so that both failure paths deliver an empty list without assigning it
        // again.
        ArrayList result = new ArrayList();
        try {
            ServiceBinder binder = connection.service;
            AppController appController = (AppController) connection.controller;
            if (binder != null) {
                // Only the connected path needs client info; the disconnected branch never reads
                // it.
                Preconditions.checkNotNull(info);
                result = ConditionalPropertyStore.toPropertyList(binder.getConditionalProperties(origin, name, info));
                // Reached only when the remote query returned without throwing, so a failed call
                // skips this step.
                connection.afterServiceCall();
            } else {
                // The disconnected case is only logged, not thrown, so the finally block still
                // runs and delivers the empty list.
                DiagnosticsLogs logs = appController.logs;
                AppController.ensureLogsReady(logs);
                logs.error.logWithTwoArgs(origin, name, "Failed to get conditional properties; not connected to service");
            }
        } catch (RemoteException e) {
            DiagnosticsLogs logs = ((AppController) connection.controller).logs;
            AppController.ensureLogsReady(logs);
            logs.error.logWithThreeArgs("Failed to get conditional properties; remote exception", origin, name, e);
        } finally {
            // the callback always gets a result, empty on failure
            ConditionalPropertyStore store = ((AppController) connection.controller).propertyStore;
            AppController.ensureStoreReady(store);
            store.deliver(callback, result);
        }
    }
}
