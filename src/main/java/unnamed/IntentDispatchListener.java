/*
 * Passes each of DeviceHelper's three intent callbacks (before start, intercepted, finished) to
 * AppBootstrap.reportIntentEvent along with the intent, and labels each call with its own event
 * name.
 */
package unnamed;

import android.content.Intent;

import com.app.io.utils.DeviceHelper;
import com.quavafen.callshow.StringDecryptor;

class IntentDispatchListener implements DeviceHelper.IntentCallback {
    @Override
    public void onBeforeStart(Intent intent) {
        AppBootstrap.reportIntentEvent(intent, StringDecryptor.decrypt(""));
    }

    @Override
    public void onIntercept(Intent intent) {
        AppBootstrap.reportIntentEvent(intent, StringDecryptor.decrypt(""));
    }

    @Override
    public void onFinished(Intent intent) {
        AppBootstrap.reportIntentEvent(intent, StringDecryptor.decrypt(""));
    }
}
