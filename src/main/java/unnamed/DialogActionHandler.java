package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.quavafen.callshow.StringDecryptor;
import com.xm.ark.base.common.ad.SceneAdPath;
import com.xm.ark.base.services.ISupportService;
import com.xm.ark.base.services.ModuleService;

import org.json.JSONObject;

/** The launch chain's link for dialogs: a launch of the dialog type opens the general winning dialog its extras name. */
public class DialogActionHandler extends InterceptHandler {
    @Override
    public boolean canHandle(Context context, String content) {
        try {
            JSONObject jsonObject = new JSONObject(content);
            String type = jsonObject.optString(StringDecryptor.decrypt(""));
            JSONObject extra = jsonObject.optJSONObject(StringDecryptor.decrypt(""));
            if (!TextUtils.isEmpty(type) && type.equals(StringDecryptor.decrypt("")) && extra != null) {
                int dialogType = extra.optInt(StringDecryptor.decrypt(""));
                String data = extra.optString(StringDecryptor.decrypt(""));
                ModuleService.getService(ISupportService.class).LaunchGeneralDialog(context, dialogType, data, new SceneAdPath());
                return true;
            }
        } catch (Exception e) {
            // malformed content: not handled
        }
        return false;
    }
}
