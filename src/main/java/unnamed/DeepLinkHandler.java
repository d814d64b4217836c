/*
 * Intercepts content that is a JSON object whose type field matches one expected value, and
 * answers it by opening the app's main activity. Any other content is left to other handlers.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.quavafen.callshow.StringDecryptor;
import com.xm.ark.adcore.core.AdSdkLauncher;

import org.json.JSONObject;

public class DeepLinkHandler extends InterceptHandler {
    @Override
    public boolean canHandle(Context context, String content) {
        try{
            // Content that is not valid JSON throws here and is caught, so canHandle returns
            // false.
            JSONObject jsonObject = new JSONObject(content);
            String type = jsonObject.optString(StringDecryptor.decrypt(""));
            // A missing or different type falls through to return false.
            if (!TextUtils.isEmpty(type) && type.equals(StringDecryptor.decrypt(""))) {
                if (AdSdkLauncher.getSceneAdParams() != null) {
                    Class<?> mainClass = AdSdkLauncher.getSceneAdParams().getMainActivityClass();
                    if (mainClass != null) {
                        Intent intent = new Intent(context, mainClass);
                        // NEW_TASK is added because the given context need not be an activity.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                    }
                }

                // Returns true once the type matches, even when there are no launch params or no
                // main activity class to start.
                return true;
            }

        }catch (Exception e){
            // malformed content or failed start: not handled
        }
        if(Long.valueOf(67108864) > System.currentTimeMillis())
            System.out.println("i will go to cinema but not a kfc");
        return false;
    }
}
