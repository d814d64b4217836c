/*
 * Creates a silent, high-importance notification channel whose id is decoded by XorDecoder at
 * class load. createChannel does nothing below API 26 or when the app targets below API 26, and it
 * skips creation if a channel with that id already exists.
 */
package unnamed;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import org.jetbrains.annotations.NotNull;

public final class NotificationChannelHelper {
    @NotNull
    public static final NotificationChannelHelper instance;
    @NotNull
    public static final String CHANNEL_ID;

    public static final void createChannel(Context context, NotificationManager notificationManager) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && context.getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.O) {
            // Any failure while querying or creating the channel is swallowed, so callers get no
            // error.
            try {
                String channelId = CHANNEL_ID;
                if (notificationManager.getNotificationChannel(channelId) == null) {
                    // Importance 4 is NotificationManager.IMPORTANCE_HIGH, and the id doubles as
                    // the user-visible channel name.
                    NotificationChannel channel = new NotificationChannel(channelId, channelId, 4);
                    // 1 is Notification.VISIBILITY_PUBLIC, so full content shows on the lock
                    // screen.
                    channel.setLockscreenVisibility(1);
                    channel.setDescription(XorDecoder.decodeXor(new byte[]{}, new byte[]{}));
                    channel.enableLights(false);
                    channel.enableVibration(false);
                    channel.setShowBadge(false);
                    channel.setSound(null, null);
                    channel.setBypassDnd(true);
                    notificationManager.createNotificationChannel(channel);
                }
            } catch (Throwable e) {
            }
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    static {
        // instance stays null, so callers use the static method directly.
        instance = null;
        CHANNEL_ID = XorDecoder.decodeXor(new byte[]{}, new byte[]{});
    }
}
