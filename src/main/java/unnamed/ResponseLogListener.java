/*
 * A singleton Volley success listener that casts each response to JSONObject and otherwise ignores
 * it. A response of any other type throws ClassCastException.
 */
package unnamed;

import com.android.volley.Response;

import org.json.JSONObject;

public final class ResponseLogListener implements Response.Listener {
    /**
     * The shared instance; the private constructor keeps it the only one.
     */
    public static final ResponseLogListener INSTANCE = new ResponseLogListener();

    @Override
    public final void onResponse(Object response) {
        JSONObject json = (JSONObject) response;


        if (16<<22 > StringHelper.checkAndGetTime("VV5FW1NdXUNXXXJDRFFAUltJ", "xKdn58Hd5DlJ7Ruc8DQf93wU60vd0JEK0Wju0wtu")) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    private ResponseLogListener() {
    }
}
