/*
 * A network controller on BaseNetController that sends a GET request with an empty JSON body to a
 * URL built from the given message path, and passes the response to the supplied listeners.
 */
package unnamed;

import static com.quavafen.callshow.StringDecryptor.decrypt;

import android.content.Context;
import android.os.Build;

import com.android.volley.Request;
import com.android.volley.Response;
import com.xm.ark.base.net.BaseNetController;

import org.json.JSONObject;

/**
 * JSON Net Controller
 *
 */
public class JsonNetController extends BaseNetController {

    protected JsonNetController(Context context) {
        super(context);
    }

    @Override
    protected String getFunName() {
        // Function name reported to BaseNetController.
        String funName = decrypt("XlBTVlNSXG9QWV9WaUtTQU5ZUFM=");
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return funName;
    }

    protected void requestData(String getMsgUrl, final Response.Listener<JSONObject> jsonObjectListener, final Response.ErrorListener errorListener) {
        // The decoded path and getMsgUrl are joined, and getUrl turns the result into the full
        // request URL.
        String url = getUrl(DecryptHelper.decryptAndAppend("AlJGURlSXHldQkhBV1tCHFtfXVBEVBk=", new StringBuilder(), getMsgUrl));

        JSONObject jsonObject = new JSONObject();
        // jsonObjectListener receives the response; errorListener receives any failure.
        requestBuilder().Url(url).Json(jsonObject).Success(jsonObjectListener).Fail(errorListener).Method(Request.Method.GET).build().request();
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }
}
