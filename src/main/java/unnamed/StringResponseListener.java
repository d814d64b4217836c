/*
 * A Volley response listener tied to a BiddingAdLoader. Each response body is cast to String,
 * which throws ClassCastException for any other type, and the owning loader is required to be
 * non-null.
 */
package unnamed;

import com.android.volley.Response;
import com.quavafen.callshow.StringDecryptor;

import java.util.Objects;

public final class StringResponseListener implements Response.Listener {
    public final BiddingAdLoader owner;

    @Override
    public final void onResponse(Object obj) {
        BiddingAdLoader biddingAdLoader = this.owner;
        String str = (String) obj;
        Objects.requireNonNull(biddingAdLoader);
        StringDecryptor.decrypt("");
        StringDecryptor.decrypt("");
    }

    public StringResponseListener(BiddingAdLoader biddingAdLoader) {
        this.owner = biddingAdLoader;
    }
}
