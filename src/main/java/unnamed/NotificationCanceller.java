/*
 * Runnable that cancels one notification by id when run, so the cancellation can be posted to a
 * handler or executor and happen later.
 */
package unnamed;

import android.app.NotificationManager;

public final class NotificationCanceller implements Runnable {

    public final NotificationManager notificationManager;

    public final int notificationId;

    @Override
    public final void run() {
        notificationManager.cancel(notificationId);
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    public NotificationCanceller(NotificationManager notificationManager, int notificationId) {
        this.notificationManager = notificationManager;
        this.notificationId = notificationId;
    }

}
