/*
 * Sends a protobuf server-to-server bidding request through one lazily created controller bound to
 * the AdSdkLauncher app context. It turns a token and a position id into a
 * KuaiShouS2SBiddingBean.Req, posts it, and hands the decoded Resp or the failure to the caller's
 * listener.
 */
package unnamed;

import com.quavafen.callshow.StringDecryptor;
import com.xm.ark.adcore.core.AdSdkLauncher;
import com.xm.ark.base.net.BaseNetController;
import com.xm.ark.base.net.ICommonRequestListener;
import com.xm.ark.base.net.NetSeverUtils;
import com.xm.ark.base.net.proto.ProtobufNetRequest;
import com.xm.ark.base.utils.ProtobufUtils;
import com.xm.ark.kuaishoucore.bidding.pb.KuaiShouS2SBiddingBean;

public class BiddingNetController2 extends BaseNetController {

    /**
     * The holder class is loaded only on the first getInstance call, so the controller and its
     * context lookup are created then, once, under JVM class-initialisation locking.
     */
    private static class SingletonHolder {

        private static final BiddingNetController2 INSTANCE = new BiddingNetController2();
    }

    protected BiddingNetController2() {
        super(AdSdkLauncher.getAppContext());
    }

    public static BiddingNetController2 getInstance() {
        return SingletonHolder.INSTANCE;
    }

    @Override
    protected String getFunName() {
        return StringDecryptor.decrypt("");
    }

    @Override
    protected String getHost() {
        return NetSeverUtils.getHost3();
    }

    /**
     * Long.parseLong throws NumberFormatException for a null or non-numeric position id before any
     * request is built. A null token becomes a non-null string through
     * ProtobufUtils.toNonNullString. The request carries exactly one AdImpInfo, and both the
     * success and failure listeners wrap the same caller listener.
     */
    public final void requestBidding(String str, String str2, ICommonRequestListener<KuaiShouS2SBiddingBean.Resp> r) {
        ((ProtobufNetRequest) ProtobufNetRequest.requestBuilder(this.mContext, KuaiShouS2SBiddingBean.Resp.getDefaultInstance()).RequestProtobuf(
                KuaiShouS2SBiddingBean.Req.newBuilder().setSdkToken(ProtobufUtils.toNonNullString(str)).addAdImpInfo(
                        KuaiShouS2SBiddingBean.AdImpInfo.newBuilder().setPosId(Long.parseLong(str2)).build()
                ).build()
        )
        .Url(NetSeverUtils.getUrl(NetSeverUtils.getHost3(), StringDecryptor.decrypt(""), StringDecryptor.decrypt("")))
        .Method(1)
        .Success(new BiddingSuccessListener(r))
        .Fail(new RequestErrorListener(r))
        .build())
        .request();
    }
}
