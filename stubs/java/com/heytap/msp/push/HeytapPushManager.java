// Stand-in for OPPO's push SDK (com.heytap.msp.push, not served by any registry). The SDK asks for the notification
// permission only on OPPO's own system; on any other device, as here, the call does nothing.
package com.heytap.msp.push;

public class HeytapPushManager {
    public static void requestNotificationPermission() {
    }
}
