package unnamed;

import android.os.Build;

import com.android.volley.Response;
import com.googlecode.protobuf.format.JsonFormat;
import com.quavafen.callshow.StringDecryptor;
import com.xm.ark.base.net.ICommonRequestListener;
import com.xm.ark.csjcore.bidding.pb.CSJS2SBiddingBean;

/**
 * Success listener for a Volley bidding request. It casts the response to the
 * CSJS2SBiddingBean.Resp protobuf message, renders it with JsonFormat and passes the same object
 * to the wrapped request listener's onSuccess.
 */
public final class BiddingResponseListener implements Response.Listener {
    public final ICommonRequestListener listener;

    @Override
    public final void onResponse(Object object) {
        ICommonRequestListener listener = this.listener;
        // The cast assumes the request delivers a Resp. Any other type throws ClassCastException
        // before the listener is reached.
        CSJS2SBiddingBean.Resp resp = (CSJS2SBiddingBean.Resp) object;
        StringDecryptor.decrypt("");
        StringDecryptor.decrypt("");
        JsonFormat.printToString(resp);
        listener.onSuccess(resp);
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    public BiddingResponseListener(ICommonRequestListener listener) {
        this.listener = listener;
    }
}
