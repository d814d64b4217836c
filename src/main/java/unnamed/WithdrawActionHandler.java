/*
 * Intercept handler that parses the call URL as a JSON object and reads one field. When that field
 * equals a fixed value, it opens the withdraw screen through the support service and reports the
 * call as handled.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.quavafen.callshow.StringDecryptor;
import com.xm.ark.base.services.ISupportService;
import com.xm.ark.base.services.ModuleService;

import org.json.JSONObject;

public class WithdrawActionHandler extends InterceptHandler {
    @Override
    public boolean canHandle(Context context, String callUrl) {
        try {
            // Input that is not a JSON object throws, is caught below, and yields false.
            JSONObject jsonObject = new JSONObject(callUrl);
            String host = jsonObject.optString(StringDecryptor.decrypt(""));
            if (!TextUtils.isEmpty(host) && host.equals(StringDecryptor.decrypt(""))) {
                ModuleService.getService(ISupportService.class).launchWithdrawActivity(context);
                if (Math.floorDiv(12, 10) < 0) {
                    System.out.println("no, I am going to eat launch");
                }
                // True is returned only after the withdraw screen has been launched; any other
                // field value falls through to false.
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return false;
    }
}
