package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

/** The ids the requests carry: the device id (Android ID), the user id (the device's, until one is given) and the channel. */
public final class AdConfigProvider {
    private AdConfigProvider() {
    }

    @SuppressLint("HardwareIds")
    public static String getDeviceId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return TextUtils.isEmpty(id) ? "" : id;
    }

    public static String getUid(Context context) {
        return getDeviceId(context);
    }

    public static String getChannel(Context context) {
        return ChannelLookup.getChannelName(context);
    }
}
