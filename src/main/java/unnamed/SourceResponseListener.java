package unnamed;

import com.android.volley.Response;
import com.quavafen.callshow.StringDecryptor;

public final class SourceResponseListener implements Response.Listener {

    public final NetRequester owner;

    public SourceResponseListener(NetRequester owner) {
        this.owner = owner;
    }

    @Override
    public final void onResponse(Object obj) {
        String response = (String) obj;
        StringDecryptor.decrypt("");
        StringDecryptor.decrypt("");
    }
}
