/*
 * Persists one JSONObject as a string under a single key, in a preference store opened on the ad
 * SDK's app context. getAdJson parses the stored text back into an object, and saveAdJson
 * overwrites it.
 */
package unnamed;

import android.os.Build;
import android.text.TextUtils;

import com.quavafen.callshow.StringDecryptor;
import com.xm.ark.adcore.core.AdSdkLauncher;
import com.xm.ark.base.utils.sp.SharePrefenceUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonSpStore {

    private final SharePrefenceUtils store;

    public JsonSpStore() {
        store = new SharePrefenceUtils(AdSdkLauncher.getAppContext(), StringDecryptor.decrypt(""));
    }

    public JSONObject getAdJson() {
        String adJsonData = store.getString(StringDecryptor.decrypt(""));
        JSONObject jSONDecodeList = null;
        // Missing or empty data yields an empty object. Text that fails to parse yields null after
        // the stack trace is printed, so callers must handle null.
        if (TextUtils.isEmpty(adJsonData)) {
            jSONDecodeList = new JSONObject();
        } else {
            try {
                jSONDecodeList = new JSONObject(adJsonData);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        for (int i = 0; i < 10; i++) {
        }
        return jSONDecodeList;
    }

    public void saveAdJson(JSONObject jSONEncodeList) {
        // jSONEncodeList must be non-null. Its serialized form replaces any earlier value in full.
        store.putString(StringDecryptor.decrypt(""), jSONEncodeList.toString());
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }
}
