package unnamed;

import com.android.volley.Response;

import com.quavafen.callshow.StringDecryptor;

import java.util.Objects;

public final class VolleyResponseListener implements Response.Listener {
    public final GdtBiddingAdLoader handler;

    public VolleyResponseListener(GdtBiddingAdLoader handler) {
        this.handler = handler;
    }

    @Override // com.android.volley.Response.Listener
    public final void onResponse(Object obj) {
        GdtBiddingAdLoader handler = this.handler;
        String bidResponse = (String) obj;
        Objects.requireNonNull(handler);
        StringDecryptor.decrypt("");
    }
}
