/*
 * Base loader for server-to-server bidding ads built on the TTAdSdk ad-native API and layered over
 * S2sBiddingAdLoader. In bidding mode, loadAfterInit asks BiddingNetController for a bid using the
 * subclass's token. A usable response stores its ad markup in bidAdm and reports the price through
 * onS2sPriceReady. Any failure goes to handleBiddingFail, which starts the next loader and records
 * a loss. createAdSlot later builds the load request and attaches bidAdm when present, while
 * onBiddingWin and onBiddingLoss read JSON string arrays held in the inherited bidToken and
 * sessionId fields and send one GET request per entry.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.google.protobuf.ProtocolStringList;
import com.quavafen.callshow.StringDecryptor;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.loader.S2sBiddingAdLoader;
import com.xm.ark.adcore.ad.loader.cache.AdCache;
import com.xm.ark.adcore.ad.loader.config.AdConfigManager;
import com.xm.ark.adcore.ad.loader.config.GlobalConfigBean;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdSdkLauncher;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;
import com.xm.ark.adcore.global.AdSourceType;
import com.xm.ark.base.net.GETNetRequest;
import com.xm.ark.base.net.ICommonRequestListener;
import com.xm.ark.base.utils.thread.ThreadUtils;
import com.xm.ark.csjcore.bidding.pb.CSJS2SBiddingBean;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public abstract class BiddingAdLoader extends S2sBiddingAdLoader {
    /**
     * Ad markup from a successful bid response. When it is non-empty, createAdSlot attaches it to
     * the slot, and applyBiddingPrice writes the price into it.
     */
    protected String bidAdm;
    /**
     * When true, createAdSlot turns on render control in the slot builder. It stays false unless a
     * subclass sets it.
     */
    protected boolean supportRenderControl = false;


    protected BiddingAdLoader(Context ctx, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem,
                           IAdListener listener, AdWorkerParams params ,String realSourceId) {
        super(ctx, adSource, positionConfigItem, listener, params, realSourceId);
    }

    /**
     * Copies two request identifiers from the map into mStatisticsAdBean, and copies each one only
     * if its value is a String. A null map, a missing key or a non-string value leaves the
     * matching statistics field unchanged.
     */
    protected void applyRequestIds(Map<String, Object> dataMap) {
        if (dataMap != null) {
            Object originId = dataMap.get(StringDecryptor.decrypt(""));
            Object requestId = dataMap.get(StringDecryptor.decrypt(""));
            if (originId instanceof String) {
                mStatisticsAdBean.setPlacementRequestId((String) originId);
            }
            if (requestId instanceof String) {
                mStatisticsAdBean.setCsjRequestId((String) requestId);
            }
        }
    }

    /**
     * Runs the base no-ad handling first, then sends a GET to each URL in the JSON string array
     * held by sessionId, with one substring replaced in each URL. If the parse yields null,
     * nothing is sent. Replies go to VolleyResponseHandler and errors to VolleyErrorForwarder2.
     */
    @Override
    protected void biddingS2sHadLoadGetNoAD() {
        super.biddingS2sHadLoadGetNoAD();
        List<String> urlList = JSON.parseArray(sessionId, String.class);
        if (urlList != null) {
            for (String url : urlList) {
                url = url.replace(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
                StringDecryptor.decrypt("");
                StringDecryptor.decrypt("");
                GETNetRequest request = (GETNetRequest) GETNetRequest.requestBuilder(AdSdkLauncher.getAppContext())
                        .Url(url)
                        .Success(new VolleyResponseHandler(this))
                        .Fail(new VolleyErrorForwarder2(this))
                        .build();
                request.request();
            }
        }
    }

    /**
     * Outside bidding mode this falls through to requestBidding. In bidding mode a server bid is
     * requested first, and both early failure paths report code 504 through handleBiddingFail on
     * the UI thread.
     */
    @Override
    protected void loadAfterInit() {
        if (isBiddingMode()) {
            // With no token, no bid request is made, and the failure is reported at once.
            if (TextUtils.isEmpty(getBiddingToken())) {
                String code = String.valueOf(504);
                String msg = StringDecryptor.decrypt("");
                ThreadUtils.runInUIThread(() -> handleBiddingFail(code, msg));
                return;
            }

            // The request listener posts each result to the UI thread before it touches loader
            // state such as bidAdm.
            BiddingNetController.getInstance().requestBidding(getBiddingToken(), sceneAdId, positionId, new ICommonRequestListener() {
                @Override
                public void onFail(String reason) {
                    String code = String.valueOf(504);
                    ThreadUtils.runInUIThread(() -> handleBiddingFail(code, reason));
                }

                @Override
                public void onSuccess(Object data) {
                    final CSJS2SBiddingBean.Resp resp = (CSJS2SBiddingBean.Resp)data;
                    ThreadUtils.runInUIThread(() -> handleBiddingResponse(resp));
                }

                // Responses that arrive after the loader has timed out are ignored. An empty adm
                // means no bid: the response's status code and its description, or a fallback
                // message when the description is empty, go to handleBiddingFail. Otherwise the
                // price and the win and loss notice URL lists, each serialized as a JSON array,
                // are passed to onS2sPriceReady.
                private void handleBiddingResponse(CSJS2SBiddingBean.Resp resp) {
                    if (BiddingAdLoader.this.isTimeOut) return;
                    BiddingAdLoader.this.bidAdm = resp.getAdm();
                    if (TextUtils.isEmpty(BiddingAdLoader.this.bidAdm)) {
                        String code = String.valueOf(resp.getStatusCode());
                        String msg = resp.getDesc();
                        String failMsg = TextUtils.isEmpty(msg) ? StringDecryptor.decrypt("") : msg;
                        ThreadUtils.runInUIThread(() -> BiddingAdLoader.this.handleBiddingFail(code, failMsg));
                    } else {
                        try {
                            // Any exception in this block, whether from parsing the price or from
                            // inside onS2sPriceReady, becomes a bid failure carrying the
                            // response's status code and description.
                            double price = Double.parseDouble(String.valueOf(resp.getPrice()));
                            ProtocolStringList win = resp.getWinNoticeUrlList();
                            ProtocolStringList loss = resp.getLossNoticeUrlList();
                            BiddingAdLoader.this.onS2sPriceReady(bidAdm, price, JSON.toJSONString(win), JSON.toJSONString(loss));
                        } catch (Exception e) {
                            String code = String.valueOf(resp.getStatusCode());
                            String msg = resp.getDesc();
                            String failMsg = TextUtils.isEmpty(msg) ? StringDecryptor.decrypt("") : msg;
                            ThreadUtils.runInUIThread(() -> BiddingAdLoader.this.handleBiddingFail(code, failMsg));
                        }
                    }
                }
            });
        } else {
            requestBidding();
        }
    }

    /**
     * Loads the cached global config. Only when it has an adFrequencyConfig whose mergeStatus is
     * true does this set the prime rit and load sequence on the builder, from targetCSJPrimeId and
     * randomCsjSeqId. A null config or a null frequency section leaves the builder unchanged.
     */
    protected void applyFrequencyConfig(AdSlot.Builder builder) {
        AdConfigManager.getInstance();
        GlobalConfigBean globalConfigBean = AdCache.loadGlobalConfig();
        boolean frequencyEnabled = false;
        GlobalConfigBean.AdFrequencyConfig adFrequencyConfig;
        if (globalConfigBean != null && (adFrequencyConfig = globalConfigBean.adFrequencyConfig) != null) {
            frequencyEnabled = adFrequencyConfig.mergeStatus;
        }
        if (frequencyEnabled) {
            StringHelper.decodeAndJoin("bmB8dFlSXFVBFl1cRVFCWldeelINCRY=",
                    "AdC2qNOPuNWUvcutst2NiduwotO2rdKEltqardaSu9a5utCmiN+PrH1BX1VTYVFEEw==", "ARN3XFpcWVRgU1wT");
            builder.setPrimeRit(targetCSJPrimeId).setAdloadSeq(randomCsjSeqId);
        } else {
            StringDecryptor.decrypt("");
            StringDecryptor.decrypt("");
        }

    }

    /**
     * Builds a slot for one ad with deep links on and orientation value 1. The image size is in
     * pixels and the express size in dp, both taken from the app screen. For example, a 1080x2340
     * px screen at density 3 gives an express size of 360x780 dp.
     */
    protected AdSlot createAdSlot() {
        int expressWidth = ScreenUtils.getAppScreenWidth();
        int expressHeight = ScreenUtils.getAppScreenHeight();
        AdSlot.Builder builder = new AdSlot.Builder().setCodeId(positionId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setImageAcceptedSize(expressWidth, expressHeight)
                .setExpressViewAcceptedSize(SizeUtils.px2dp(expressWidth), SizeUtils.px2dp(expressHeight))
                .setUserID(makeRewardCallbackUserid())
                .setMediaExtra(makeRewardCallbackExtraData())
                .setOrientation(1);

        // Frequency settings and render control are applied before build so that they take effect
        // on the single slot returned.
        applyFrequencyConfig(builder);
        if (supportRenderControl) {
            builder.supportRenderControl();
        }

        // 设置 BidAdm
        if (!TextUtils.isEmpty(bidAdm)) {
            builder.withBid(bidAdm);
        }

        // 设置开屏宽高限制
        if (getAdSourceType() == AdSourceType.SPLASH) {
            AdWorkerParams params = this.params;

            if (params != null) {
                ViewGroup container = params.getBannerContainer();
                if (container != null) {
                    int containerWidth = container.getWidth();
                    int containerHeight = container.getHeight();
                    // A container that has not been laid out yet reports a zero width or height,
                    // so the screen size is used again. With no params or no container, the screen
                    // size set at the start is kept.
                    if (containerWidth > 0 && containerHeight > 0) {
                        builder.setImageAcceptedSize(containerWidth, containerHeight);
                        builder.setExpressViewAcceptedSize(SizeUtils.px2dp(containerWidth), SizeUtils.px2dp(containerHeight));
                    } else {
                        builder.setImageAcceptedSize(expressWidth, expressHeight);
                        builder.setExpressViewAcceptedSize(SizeUtils.px2dp(expressWidth), SizeUtils.px2dp(expressHeight));

                    }
                }
            }
        }

        return builder.build();
    }

    /**
     * Failures that arrive after a timeout are dropped. Otherwise the next loader is started
     * first, then a failure text built from the code and message is logged, and then the loss
     * notices are sent through onBiddingLoss.
     */
    public void handleBiddingFail(String errorCode, String errorMsg) {
        if (isTimeOut) {
            return;
        }
        loadNext();
        loadFailStat(StringHelper.appendDecodedAndSuffix(
                "AEAES96cj9aCtMiXh9CClteMvw==",
                StringHelper.newBuilderWithString(errorCode),
                errorMsg
        ));
        onBiddingLoss();
    }

    protected TTAdNative createAdNative() {
        return TTAdSdk.getAdManager().createAdNative(context);
    }

    @Override
    public boolean isSupportCalculateECPM() {
        return true;
    }

    /**
     * Acts only in bidding mode with a non-null bidToken. bidToken is parsed as a JSON array of
     * URLs, and each URL gets an unmodified GET. Replies go to ResponseCallbackAdapter and errors
     * to ErrorResponseListener2.
     */
    @Override
    protected void onBiddingWin() {
        if (bidToken == null || !isBiddingMode()) {
            return;
        }

        List<String> bidTokenList = JSON.parseArray(bidToken, String.class);
        if (bidTokenList != null) {
            for (String s : bidTokenList) {
                GETNetRequest request = (GETNetRequest) GETNetRequest.requestBuilder(AdSdkLauncher.getAppContext())
                        .Url(s)
                        .Success(new ResponseCallbackAdapter(this))
                        .Fail(new ErrorResponseListener2(this)).build();
                request.request();
            }
        }
    }

    /**
     * Acts only in bidding mode with a non-null sessionId. The winning rival's source type selects
     * one of six fixed descriptions, and an unmatched type gives an empty one. Each URL in the
     * sessionId JSON array then has three substrings replaced, one with a fixed value, one with
     * ecpmCents and one with that description, before a GET is sent. Replies go to
     * StringResponseListener and errors to ErrorResponseListener.
     */
    @Override
    protected void onBiddingLoss() {
        if (sessionId == null || !isBiddingMode()) {
            return;
        }

        String desc;
        // The source type comes from lossLoader, the loader that beat this one; without a
        // lossLoader an empty name is compared instead.
        String topSourceName = lossLoader != null ? lossLoader.getSource().getSourceType() : "";

        if (topSourceName.equals(StringDecryptor.decrypt(""))) {
            desc = StringDecryptor.decrypt("");
        } else if (topSourceName.equals(StringDecryptor.decrypt(""))) {
            desc = StringDecryptor.decrypt("");
        } else if (topSourceName.equals(StringDecryptor.decrypt(""))) {
            desc = StringDecryptor.decrypt("");
        } else if (topSourceName.equals(StringDecryptor.decrypt(""))) {
            desc = StringDecryptor.decrypt("");
        } else if (topSourceName.equals(StringDecryptor.decrypt(""))) {
            desc = StringDecryptor.decrypt("");
        } else if (topSourceName.equals(StringDecryptor.decrypt(""))) {
            desc = StringDecryptor.decrypt("");
        } else {
            desc = "";
        }
        List<String> bidTokenList = JSON.parseArray(sessionId, String.class);
        if (bidTokenList != null) {
            for (String s : bidTokenList) {
                String errorUrl = s.replace(StringDecryptor.decrypt(""), StringDecryptor.decrypt("")).replace(StringDecryptor.decrypt(""), String.valueOf(ecpmCents)
                ).replace(StringDecryptor.decrypt(""), desc);
                StringDecryptor.decrypt("");
                StringDecryptor.decrypt("");
                String.valueOf(ecpmCents);
                StringDecryptor.decrypt("");
                GETNetRequest request = (GETNetRequest) GETNetRequest.requestBuilder(AdSdkLauncher.getAppContext())
                        .Url(errorUrl)
                        .Success(new StringResponseListener(this))
                        .Fail(new ErrorResponseListener(this))
                        .build();
                request.request();
            }
        }

    }

    /**
     * Scales biddingPrice down by 1000 and then by 100 before writing it into bidAdm, so 250000
     * becomes 2.5. The price goes into bidAdm only when ad frequency is not active, and the base
     * implementation runs in both cases.
     */
    @Override
    protected void applyBiddingPrice() {
        double price = biddingPrice / 1000.0 / 100.0;
        if (!AdConfigManager.getInstance().isAdFrequencyActive()) {
            bidAdm = bidAdm.replace(StringDecryptor.decrypt(""), String.valueOf(price));
            StringDecryptor.decrypt("");
            getSceneAdId();
            StringDecryptor.decrypt("");
            getPositionId();
            StringDecryptor.decrypt("");
            StringDecryptor.decrypt("");
        } else {
            StringDecryptor.decrypt("");
            getSceneAdId();
            StringDecryptor.decrypt("");
            getPositionId();
            StringDecryptor.decrypt("");
        }
        super.applyBiddingPrice();
    }

    /**
     * Gathers advertiser details for statistics. If getAdvertisersInformation returns a JSONObject
     * holding the expected key, that key's string is parsed as a nested JSON object and two more
     * top-level values are copied into it. The finally block then copies the app name, developer,
     * package name, description and title into mStatisticsAdBean, using null for any missing
     * field.
     */
    @Override
    protected void setAdvertisersEvent() {
        JSONObject adInfo = null;
        try {
            JSONObject advertisersInformation = (JSONObject) getAdvertisersInformation();
            if (advertisersInformation != null && advertisersInformation.has(StringDecryptor.decrypt(""))) {
                adInfo = new JSONObject(advertisersInformation.optString(StringDecryptor.decrypt(""), StringDecryptor.decrypt("")));
                adInfo.put(StringDecryptor.decrypt(""), advertisersInformation.optString(StringDecryptor.decrypt(""), null));
                adInfo.put(StringDecryptor.decrypt(""), advertisersInformation.optString(StringDecryptor.decrypt(""), null));
            }
        } catch (Throwable throwable) {
            StringDecryptor.decrypt("");
            if (getAdTarget() != null) {
                mStatisticsAdBean.setAdReflectionAbnormalClassName(getAdTarget().getClass().getName());
            }
        } finally {
            if (adInfo != null) {
                mStatisticsAdBean.setAdAppName(adInfo.optString(StringDecryptor.decrypt(""), null));
                mStatisticsAdBean.setAdAppDeveloperName(adInfo.optString(StringDecryptor.decrypt(""), null));
                mStatisticsAdBean.setAdAppPackageName(adInfo.optString(StringDecryptor.decrypt(""), null));
                mStatisticsAdBean.setAdDesc(adInfo.optString(StringDecryptor.decrypt(""), null));
                mStatisticsAdBean.setAdTitle(adInfo.optString(StringDecryptor.decrypt(""), null));
            }
        }
    }

    /**
     * Subclasses can return their SDK ad object here. The default null means no class name is
     * recorded when reading advertiser details fails.
     */
    protected Object getAdTarget() {
        return null;
    }

    /**
     * Token sent with the bid request. If it is null or empty, loadAfterInit fails at once with
     * code 504.
     */
    protected abstract String getBiddingToken();
}
