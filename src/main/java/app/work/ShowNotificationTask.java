/*
 * A Runnable that holds a SystemForegroundService, a notification id and a Notification. When run,
 * it calls notify with that id and notification on the service's C field. Both values are fixed at
 * construction, so the task posts exactly what was captured.
 */
package app.work;

import android.app.Notification;

import androidx.work.impl.foreground.SystemForegroundService;

public final class ShowNotificationTask implements Runnable {
    public final SystemForegroundService service;
    public final int notificationId;
    public final Notification notification;

    public ShowNotificationTask(SystemForegroundService service, int notificationId, Notification notification) {
        this.service = service;
        this.notificationId = notificationId;
        this.notification = notification;
    }

    @Override
    public final void run() {
        this.service.C.notify(this.notificationId, this.notification);
    }
}
