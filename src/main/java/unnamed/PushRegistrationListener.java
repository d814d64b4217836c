/*
 * Push action listener that, on status 0, reads the registration ID from PushClient and, if it is
 * non-empty, passes it to PushManager with the number 6. Any other status is ignored.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.vivo.push.IPushActionListener;
import com.vivo.push.PushClient;
import com.obraren.stepaward.push.PushManager;

public final class PushRegistrationListener implements IPushActionListener {
    public final Context context;

    @Override 
    public final void onStateChanged(int status) {
        Context ctx = context;
        if (status != 0)
            return; 
        String regId = PushClient.getInstance(ctx).getRegId();
        if (!TextUtils.isEmpty(regId))
            PushManager.getInstance(ctx).handleRegId(6, regId);
    }

    public PushRegistrationListener(Context context) {
        this.context = context;
    }
}
