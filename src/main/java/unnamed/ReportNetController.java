/*
 * Posts event reports to the commerce host through the base network controller. One lazily created
 * instance is built with the SDK's application context. It forms its URL from the commerce host, a
 * fixed function name and a method name. Each reportEvent sends a JSON body with the scene, an
 * optional id string and the id, and logs success and failure through shared listeners.
 */
package unnamed;

import android.text.TextUtils;

import com.android.volley.Request;
import com.quavafen.callshow.StringDecryptor;
import com.xm.ark.adcore.core.AdSdkLauncher;
import com.xm.ark.base.net.BaseNetController;
import com.xm.ark.base.net.NetSeverUtils;

import org.json.JSONObject;

public class ReportNetController extends BaseNetController {

    protected ReportNetController() {
        super(AdSdkLauncher.getAppContext());
    }

    //创建单例类
    public static ReportNetController getInstance() {
        // The holder class creates the instance on first access, and JVM class initialisation
        // makes that creation thread-safe.
        ReportNetController instance = SingletonHolder.instance;
        for (int i = 0; i < 10; i++) {
        }
        return instance;
    }

    @Override
    protected String getFunName() {
        String result = StringDecryptor.decrypt("");
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return result;

    }

    @Override
    protected String getUrl(String method) {
        // The URL combines the commerce host, this controller's function name and the given
        // method.
        String url = NetSeverUtils.getUrl(NetSeverUtils.getHostCommerceNew(), getFunName(), method);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return url;

    }

    /**
     * 上报事件
     *
     * @param idStr     允许为空
     */
    public void reportEvent(String scene, String idStr, String id) {
        String url;
        url = getUrl(StringDecryptor.decrypt(""));
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(StringDecryptor.decrypt(""), scene);
            // A null or empty idStr is left out of the body, not sent as an empty field.
            if (!TextUtils.isEmpty(idStr)) {
                jsonObject.put(StringDecryptor.decrypt(""), idStr);
            }
            jsonObject.put(StringDecryptor.decrypt(""), id);
            // POST request; the result only goes to the logging listeners. Any exception while
            // building is printed, so callers never see a failure.
            requestBuilder()
                    .Url(url)
                    .Json(jsonObject)
                    .Success(ResponseLogListener.INSTANCE)
                    .Fail(ErrorLogger.instance)
                    .Method(Request.Method.POST)
                    .build()
                    .request();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }

    }

    private static class SingletonHolder {
        private static final ReportNetController instance = new ReportNetController();
    }

}
