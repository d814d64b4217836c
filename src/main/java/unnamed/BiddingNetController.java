/*
 * Sends server-to-server bidding requests as protobuf over the SDK's network layer, through one
 * lazily created shared controller. requestBidding puts the caller's token and a single ad-slot
 * string, made from the product id and the other two arguments, into the request. It posts this to
 * a URL on the third host. The parsed reply goes to BiddingResponseListener and failures go to
 * VolleyErrorHandler, and both wrap the caller's listener.
 */
package unnamed;

import android.os.Build;

import com.quavafen.callshow.StringDecryptor;
import com.xm.ark.adcore.core.AdSdkLauncher;
import com.xm.ark.base.net.BaseNetController;
import com.xm.ark.base.net.ICommonRequestListener;
import com.xm.ark.base.net.NetSeverUtils;
import com.xm.ark.base.net.proto.ProtobufNetRequest;
import com.xm.ark.base.utils.ProtobufUtils;
import com.xm.ark.csjcore.bidding.pb.CSJS2SBiddingBean;

public final class BiddingNetController extends BaseNetController {
    /**
     * The holder class is initialised on the first getInstance call, and JVM class initialisation
     * makes that creation happen once without explicit locking.
     */
    private static class SingletonHolder {
        private static final BiddingNetController instance = new BiddingNetController();

        static BiddingNetController get() {
            BiddingNetController holderInstance = instance;
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("");
            }
            return holderInstance;
        }
    }

    /**
     * Takes its context from AdSdkLauncher, so the SDK must already have an application context
     * before the first getInstance call.
     */
    private BiddingNetController() {
        super(AdSdkLauncher.getAppContext());
    }

    public static BiddingNetController getInstance() {
        BiddingNetController i = SingletonHolder.get();
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("");
        }
        return i;
    }

    /**
     * No function name is given here; requestBidding builds its full URL itself.
     */
    @Override
    protected String getFunName() {
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("");
        }
        return null;
    }

    /**
     * A null token becomes a non-null string through toNonNullString; Method(1) is Volley's POST,
     * and request() queues the call asynchronously.
     */
    public final void requestBidding(String str, String str2, String str3, ICommonRequestListener<CSJS2SBiddingBean.Resp> iCommonRequestListener) {
        ((ProtobufNetRequest) ProtobufNetRequest.requestBuilder(this.mContext, CSJS2SBiddingBean.Resp.getDefaultInstance()).RequestProtobuf(CSJS2SBiddingBean.Req.newBuilder().setToken(ProtobufUtils.toNonNullString(str)).addAdsLots(StringDecryptor.decrypt("") + AdSdkLauncher.getPrdid() + StringDecryptor.decrypt("") + str2 + StringDecryptor.decrypt("") + str3).build()).Url(NetSeverUtils.getUrl(NetSeverUtils.getHost3(), StringDecryptor.decrypt(""), StringDecryptor.decrypt(""))).Method(1).Success(new BiddingResponseListener(iCommonRequestListener)).Fail(new VolleyErrorHandler(iCommonRequestListener)).build()).request();
        for (int i = 0; i < 10; i++) {}
    }
}
