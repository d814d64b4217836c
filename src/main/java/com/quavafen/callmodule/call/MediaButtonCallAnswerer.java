/*
 * Answers a ringing call by sending a headset-hook button press to one app's active media session.
 * It lists active sessions on behalf of the NotificationService component and finds the first
 * controller whose package matches a decoded name. It then dispatches a key down followed by a key
 * up. It returns true after that dispatch, and false when no session matches or any step throws.
 */
package com.quavafen.callmodule.call;

import android.content.ComponentName;
import android.content.Context;
import android.media.session.MediaController;
import android.media.session.MediaSessionManager;
import android.os.Build;
import android.view.KeyEvent;

import androidx.annotation.RequiresApi;

import com.quavafen.callshow.StringDecoder;
import com.test.rommatch.service.NotificationService;

import java.util.List;

public class MediaButtonCallAnswerer implements CallHandler {

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public boolean handleCall(Context context) {
        try {
            MediaSessionManager mediaSessionManager = (MediaSessionManager) (context.getApplicationContext().getSystemService(StringDecoder.decode("")));
            // Listing sessions this way needs that component to be an enabled notification
            // listener; otherwise a SecurityException is thrown and caught below as a false
            // result.
            List<MediaController> controllers = mediaSessionManager.getActiveSessions(new ComponentName(context.getApplicationContext(), NotificationService.class));
            for (MediaController controller : controllers) {
                if (StringDecoder.decode("").equals(controller.getPackageName())) {
                    controller.dispatchMediaButtonEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_HEADSETHOOK));
                    controller.dispatchMediaButtonEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_HEADSETHOOK));
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}
