package unnamed;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/** The shared error listener of requests whose failure only needs noting (e.g. ShumengInitializer's cdid upload). */
public final class VolleyErrorLogger2 implements Response.ErrorListener {
    public static final VolleyErrorLogger2 INSTANCE = new VolleyErrorLogger2();

    private VolleyErrorLogger2() {
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.w("VolleyErrorLogger2", "request failed", error);
    }
}
