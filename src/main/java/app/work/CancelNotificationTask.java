/*
 * A Runnable that holds a SystemForegroundService and a notification id and, when run, calls
 * cancel with that id on the service's C field.
 */
package app.work;

import androidx.work.impl.foreground.SystemForegroundService;

public final class CancelNotificationTask implements Runnable {
    public final SystemForegroundService service;
    public final int notificationId;

    public CancelNotificationTask(SystemForegroundService service, int notificationId) {
        this.service = service;
        this.notificationId = notificationId;
    }

    @Override
    public final void run() {
        this.service.C.cancel(this.notificationId);
    }
}
