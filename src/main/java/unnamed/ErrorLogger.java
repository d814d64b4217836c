/*
 * A shared Volley error listener that keeps no state: onErrorResponse makes two StringDecryptor
 * calls and reads the error message, passing nothing on.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import com.quavafen.callshow.StringDecryptor;

public final class ErrorLogger implements Response.ErrorListener {
    /**
     * Single shared instance; the private constructor blocks creating others.
     */
    public static final ErrorLogger instance = new ErrorLogger();

    private ErrorLogger() {
    }

    @Override // com.android.volley.Response.ErrorListener
    public final void onErrorResponse(VolleyError volleyError) {
        StringDecryptor.decrypt("");
        StringDecryptor.decrypt("");
        volleyError.getMessage();
        for (int i = 0; i < 10; i++) {}
    }
}
