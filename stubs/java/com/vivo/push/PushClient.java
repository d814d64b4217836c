// Stand-in for the vivo push SDK com.vivo.push, which no registry serves:
// there is no vivo push service here, so the device never registers: no reg id.
package com.vivo.push;

import android.content.Context;

public final class PushClient {
    private static volatile PushClient instance;

    private PushClient() {}

    public static PushClient getInstance(Context context) {
        if (instance == null) {
            synchronized (PushClient.class) {
                if (instance == null) instance = new PushClient();
            }
        }
        return instance;
    }

    /** The registration id given by the vivo push service: none without it. */
    public String getRegId() {
        return null;
    }
}
