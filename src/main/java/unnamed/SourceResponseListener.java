/*
 * Volley success listener for a KsBaseAdLoader request. It casts the reply to String and does not
 * use its content.
 */
package unnamed;

import com.android.volley.Response;
import com.quavafen.callshow.StringDecryptor;

public final class SourceResponseListener implements Response.Listener {

    public final KsBaseAdLoader owner;

    public SourceResponseListener(KsBaseAdLoader owner) {
        this.owner = owner;
    }

    @Override
    public final void onResponse(Object obj) {
        String response = (String) obj;
        StringDecryptor.decrypt("");
        StringDecryptor.decrypt("");
    }
}
