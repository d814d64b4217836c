package unnamed;

import android.content.Context;

import com.android.volley.Request;
import com.xm.ark.base.net.BaseNetController;
import com.xm.ark.base.net.NetSeverUtils;
import com.xm.ark.base.net.SecurityNetRequest;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reports the device fingerprint (DeviceFingerprint's result: the id and where it came from, 0 the SDK callback, 1 the
 * direct call) to the device service, as BlackPkgNetController reports the black packages.
 */
class ReportController extends BaseNetController {

    ReportController(Context context) {
        super(context);
    }

    @Override
    protected String getFunName() {
        return "tool-device-service";
    }

    @Override
    protected String getUrl(String path) {
        return NetSeverUtils.getUrl(NetSeverUtils.getHostSdkYingzhong(), getFunName(), path);
    }

    void postReport(String fingerprint, int source) {
        JSONObject json = new JSONObject();
        try {
            json.put("blackBox", fingerprint);
            json.put("source", source);
        } catch (JSONException e) {
            return;
        }
        SecurityNetRequest.requestBuilder(mContext)
                .Url(getUrl("api/fingerprint/report"))
                .Json(json)
                .Method(Request.Method.POST)
                .Success(null)
                .Fail(null)
                .build()
                .request();
    }
}
