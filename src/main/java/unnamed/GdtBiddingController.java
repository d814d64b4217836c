/*
 * Builds a server-to-server bidding request for one ad slot, sends it as a protobuf POST and hands
 * the parsed response to a listener. The controller is a singleton created on first use with the
 * application context from AdSdkLauncher. requestBidding gathers the network type, app identity,
 * screen sizes and device identifiers into GDTS2SBiddingBean messages and assembles them into one
 * Req. The response goes to listener.onSuccess, and failures go through VolleyErrorForwarder.
 */
package unnamed;

import android.os.Build;

import com.android.volley.Request;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.googlecode.protobuf.format.JsonFormat;
import com.quavafen.callshow.StringDecryptor;
import com.xm.ark.adcore.core.AdSdkLauncher;
import com.xm.ark.base.net.BaseNetController;
import com.xm.ark.base.net.ICommonRequestListener;
import com.xm.ark.base.net.NetSeverUtils;
import com.xm.ark.base.net.proto.ProtobufNetRequest;
import com.xm.ark.base.utils.ProtobufUtils;
import com.xm.ark.base.utils.device.Machine;
import com.xm.ark.gdtcore.bidding.pb.GDTS2SBiddingBean;

/**
 * 广点通竞价控制类
 *
 */
public final class GdtBiddingController extends BaseNetController {

    /**
     * Holder idiom: JVM class initialization creates INSTANCE exactly once, on the first call to
     * getInstance.
     */
    private static class InstanceHolder {
        private static final GdtBiddingController INSTANCE = new GdtBiddingController();
    }

    private GdtBiddingController() {
        // AdSdkLauncher must already have an application context before the first getInstance
        // call.
        super(AdSdkLauncher.getAppContext());
    }

    public static GdtBiddingController getInstance() {
        GdtBiddingController controller = InstanceHolder.INSTANCE;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return controller;
    }

    @Override
    protected String getFunName() {
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return null;
    }

    public final void requestBidding(String adId,
                                     String adpid,
                                     String buyid,
                                     final ICommonRequestListener<GDTS2SBiddingBean.Resp> listener) {

        // Connection type code: Ethernet gives 1, Wi-Fi 2, 2G 4, 3G 5 and 4G 6; any other network
        // type keeps 0. The value 3 is never produced.
        int type = 0;
        NetworkUtils.NetworkType networkType = NetworkUtils.getNetworkType();
        if (networkType == NetworkUtils.NetworkType.NETWORK_ETHERNET) {
            type = 1;
        } else if (networkType == NetworkUtils.NetworkType.NETWORK_WIFI) {
            type = 2;
        } else if (networkType == NetworkUtils.NetworkType.NETWORK_2G) {
            type = 4;
        } else if (networkType == NetworkUtils.NetworkType.NETWORK_3G) {
            type = 5;
        } else if (networkType == NetworkUtils.NetworkType.NETWORK_4G) {
            type = 6;
        }
        // Possibly null strings are wrapped by toNonNullString because protobuf builder setters
        // throw on null.
        GDTS2SBiddingBean.Ext ext = GDTS2SBiddingBean.Ext.newBuilder()
                .setBuyerId(ProtobufUtils.toNonNullString(buyid))
                .build();
        GDTS2SBiddingBean.App app = GDTS2SBiddingBean.App.newBuilder()
                .setId(ProtobufUtils.toNonNullString(adId))
                .setBundle(ProtobufUtils.toNonNullString(AppUtils.getAppPackageName()))
                .setName(ProtobufUtils.toNonNullString(AppUtils.getAppName()))
                .build();
        // One impression per request, with adpid as its tag ID. Its video size uses the app screen
        // height, while the device height below uses the full screen height, so the two heights
        // can differ.
        GDTS2SBiddingBean.Imp imp = GDTS2SBiddingBean.Imp.newBuilder()
                .setBidfloorcur(StringDecryptor.decrypt(""))
                .setTagid(ProtobufUtils.toNonNullString(adpid))
                .setVideo(GDTS2SBiddingBean.Video.newBuilder()
                        .setH(ScreenUtils.getAppScreenHeight())
                        .setW(ScreenUtils.getAppScreenWidth())
                        .build())
                .build();
        GDTS2SBiddingBean.Device device = GDTS2SBiddingBean.Device.newBuilder()
                .setUa(ProtobufUtils.toNonNullString(Machine.getUserAgentWeb()))
                .setH(ScreenUtils.getScreenHeight())
                .setW(ScreenUtils.getAppScreenWidth())
                .setConnectiontype(type)
                .setIfa(ProtobufUtils.toNonNullString(Machine.getIMEI(AdSdkLauncher.getAppContext())))
                .setMake(ProtobufUtils.toNonNullString(Build.MANUFACTURER))
                .setModel(ProtobufUtils.toNonNullString(Build.MODEL))
                .setOsv(ProtobufUtils.toNonNullString(Build.VERSION.RELEASE))
                .setOs(StringDecryptor.decrypt(""))
                .setDevicetype(StringDecryptor.decrypt(""))
                .setLanguage(StringDecryptor.decrypt(""))
                .setGeo(GDTS2SBiddingBean.Geo.newBuilder()
                        .setCountry(StringDecryptor.decrypt(""))
                        .build())
                .setExt(GDTS2SBiddingBean.DeviceExt.newBuilder()
                        .setOaid(ProtobufUtils.toNonNullString(AdSdkLauncher.getMdidInfo().getOaid()))
                        .setAndroidId(ProtobufUtils.toNonNullString(NetSeverUtils.getAndroidId(AdSdkLauncher.getAppContext())))
                        .build())
                .build();

        // The endpoint is built from the third host and two path parts.
        String url = NetSeverUtils.getUrl(NetSeverUtils.getHost3(), StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
        GDTS2SBiddingBean.Req req = GDTS2SBiddingBean.Req.newBuilder()
                .setExt(ext)
                .setApp(app)
                .addImp(imp)
                .setDevice(device)
                .build();
        // The default Resp instance tells the request which message type to parse the response
        // into.
        ProtobufNetRequest protobufNetRequest = (ProtobufNetRequest) ProtobufNetRequest.requestBuilder(mContext, GDTS2SBiddingBean.Resp.getDefaultInstance())
                .RequestProtobuf(req)
                .Url(url)
                .Method(Request.Method.POST)
                .Success(response -> {
                    StringDecryptor.decrypt("");
                    StringDecryptor.decrypt("");
                    JsonFormat.printToString(response);
                    // The JSON rendering above is discarded; the listener receives the parsed
                    // message itself.
                    listener.onSuccess(response);
                    if (Math.floorDiv(12, 10) < 0) {
                        System.out.println("no, I am going to eat launch");
                    }
                }).Fail(new VolleyErrorForwarder(listener)).build();
        // Volley runs the request asynchronously, so this method returns before the listener is
        // called.
        protobufNetRequest.request();
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

}
