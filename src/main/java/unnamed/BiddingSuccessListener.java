package unnamed;

import com.android.volley.Response;
import com.xm.ark.base.net.ICommonRequestListener;
import com.xm.ark.kuaishoucore.bidding.pb.KuaiShouS2SBiddingBean;

/** Hands the Kuaishou S2S bidding answer (BiddingNetController2) to the loader that asked for it. */
public final class BiddingSuccessListener implements Response.Listener {

    public final ICommonRequestListener listener;

    public BiddingSuccessListener(ICommonRequestListener listener) {
        this.listener = listener;
    }

    @Override
    public void onResponse(Object response) {
        listener.onSuccess((KuaiShouS2SBiddingBean.Resp) response);
    }
}
