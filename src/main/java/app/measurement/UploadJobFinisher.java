/*
 * Completes an upload request when its host reports that it handles the stored start id. It then
 * logs the id and completes the wakeful intent; otherwise it does nothing.
 */
package app.measurement;

import android.content.Intent;

public final class UploadJobFinisher implements Runnable {
    public final Intent intent;
    public final Logger2 logger;
    public final int startId;
    public final ServiceLoggerProvider service;

    public UploadJobFinisher(ServiceLoggerProvider service, int startId, Logger2 logger, Intent intent) {
        this.service = service;
        this.startId = startId;
        this.logger = logger;
        this.intent = intent;
    }

    @Override
    public final void run() {
        ServiceLoggerProvider provider = this.service;
        // The provider's context must implement JobServiceCallback, or this cast throws
        // ClassCastException.
        JobServiceCallback callback = (JobServiceCallback) provider.context;
        int i = this.startId;
        if (callback.handlesStartId(i)) {
            this.logger.verbose.logWith(i, "Local AppMeasurementService processed last upload request. StartId");
            provider.getLogger().verbose.log("Completed wakeful intent.");
            callback.completeWakefulIntent(this.intent);
        }
    }
}
