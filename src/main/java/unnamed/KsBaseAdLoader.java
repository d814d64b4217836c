/*
 * Base loader for KsAdSDK placements that can run a server-to-server bid before the ad loads. In
 * bidding mode, loadAfterInit gets a bid token from the SDK and sends it to the bidding
 * controller. It turns the first returned bid into a serialized response, stored in bidResponse,
 * and a price passed to onS2sPriceReady. Scenes that buildSceneBuilder creates later carry that
 * response. Each failure path ends in onBidFail on the UI thread, which moves on to the next
 * loader and reports a loss. Win and loss outcomes are sent as GET requests to URL templates with
 * their placeholders filled in.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.googlecode.protobuf.format.JsonFormat;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.core.response.model.AdInfo;
import com.quavafen.callshow.StringDecryptor;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.loader.S2sBiddingAdLoader;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdSdkLauncher;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;
import com.xm.ark.base.net.GETNetRequest;
import com.xm.ark.base.net.ICommonRequestListener;
import com.xm.ark.base.utils.thread.ThreadUtils;
import com.xm.ark.kuaishoucore.bidding.pb.KuaiShouS2SBiddingBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class KsBaseAdLoader extends S2sBiddingAdLoader {

    /**
     * Serialized JSON of the rewritten first bid, set only after a successful bid; when non-empty,
     * buildSceneBuilder attaches it to each scene it builds.
     */
    protected String bidResponse;

    /**
     * 构造器
     *
     * @param context          上下文环境，最好为当前处于前台的Activity
     * @param adSource         广告渠道源
     * @param positionConfig   广告位配置
     * @param adWorkerListener 广告受益监听器
     * @param adWorkerParams   广告请求配置
     * @param recordUUID       Loader唯一标识ID
     */
    public KsBaseAdLoader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfig, IAdListener adWorkerListener, AdWorkerParams adWorkerParams, String recordUUID) {
        super(context, adSource, positionConfig, adWorkerListener, adWorkerParams, recordUUID);
    }

    @Override
    protected void loadAfterInit() {
        // Non-bidding mode skips the token exchange and goes straight to the subclass's
        // requestBidding.
        if (isBiddingMode()) {
            // A null load manager means the SDK is not ready; it is handled like an empty token,
            // so the bid fails with code 504 instead of throwing.
            String bidToken = KsAdSDK.getLoadManager() == null ? null :
                    KsAdSDK.getLoadManager().getBidRequestToken(buildSceneBuilder().build());
            if (TextUtils.isEmpty(bidToken)) {
                final String code = String.valueOf(504);
                final String msg = StringDecryptor.decrypt("");
                // Failure callbacks here and in the network listener below are posted to the UI
                // thread, so onBidFail runs there.
                ThreadUtils.runInUIThread(() -> onBidFail(code, msg));
                return;
            }

            BiddingNetController2.getInstance().requestBidding(bidToken, positionId, new ICommonRequestListener() {
                @Override
                public void onFail(final String msg) {
                    final String code = String.valueOf(504);
                    ThreadUtils.runInUIThread(() -> onBidFail(code, msg));
                }

                @Override
                public void onSuccess(Object obj) {
                    // The result is cast to KuaiShouS2SBiddingBean.Resp; any other type would
                    // throw ClassCastException out of this callback instead of reaching the error
                    // handling.
                    KuaiShouS2SBiddingBean.Resp response = (KuaiShouS2SBiddingBean.Resp) obj;
                    KuaiShouS2SBiddingBean.KsOriginResponse originResponse = response.getKsOriginResponse();
                    final List<KuaiShouS2SBiddingBean.AdBids> adBids = originResponse.getAdBidsList();
                    // The do-while(false) lets each check break out to the shared error handling
                    // after the loop, while a fully processed bid returns early.
                    do {
                        if (adBids.isEmpty()) {
                            break;
                        }
                        // Only the first bid is used; any further bids in the list are ignored.
                        KuaiShouS2SBiddingBean.AdBids bids = adBids.get(0);
                        String ecpm = String.valueOf(bids.getBidEcpm());
                        if (TextUtils.isEmpty(ecpm)) {
                            break;
                        }
                        String noticeUrl = bids.getWinNoticeUrl();
                        long bidEcpm = bids.getEcpm();
                        // A placeholder in the win notice URL is replaced with the bid's ecpm, so
                        // the notice carries the price.
                        if (!TextUtils.isEmpty(noticeUrl)) {
                            noticeUrl = noticeUrl.replace(StringDecryptor.decrypt(""),
                                    String.valueOf(bidEcpm));

                        }
                        try {
                            // Protobuf messages are immutable, so the first bid is rebuilt with
                            // the ecpm and the filled-in win URL, and then the response is rebuilt
                            // around it.
                            KuaiShouS2SBiddingBean.AdBids adBid = originResponse.getAdBids(0);
                            adBid = adBid.toBuilder().setBidEcpm(bidEcpm)
                                    .setWinNoticeUrl(noticeUrl)
                                    .build();
                            originResponse = originResponse.toBuilder().setAdBids(0, adBid).build();

                            bidResponse = JsonFormat.printToString(originResponse);
                            // The ecpm is in cents and the price callback takes whole units, so
                            // 1234 becomes 12.34.
                            double cpmDouble = bids.getEcpm() / 100.0;
                            onS2sPriceReady(bidResponse, cpmDouble, noticeUrl, bids.getLossNoticeUrl());
                        } catch (Exception e) {
                            break;
                        }
                        return;
                    } while (false);
                    //错误处理
                    String code = String.valueOf(504);
                    // A result of 1 counts as success, so only another result replaces the default
                    // 504; for example, result 1 with an empty bid list still reports 504.
                    if (originResponse.getResult() != 1) {
                        code = String.valueOf(originResponse.getResult());
                    }
                    String msg = StringDecryptor.decrypt("");
                    // When the server sent an error message, it is appended to the base message
                    // after a separator.
                    if (!TextUtils.isEmpty(originResponse.getErrorMsg())) {
                        msg = StringHelper.builderOf(msg)
                                .append(StringDecryptor.decrypt(""))
                                .append(originResponse.getErrorMsg())
                                .toString();
                    }
                    final String code2 = code;
                    final String msg2 = msg;
                    ThreadUtils.runInUIThread(() -> onBidFail(code2, msg2));
                }
            });
        } else {
            requestBidding();
        }
    }


    /**
     * Copies the request id from the SDK's extra data into the statistics bean; a null map or a
     * missing key leaves it unchanged.
     */
    protected void fillRequestId(Map<String, Object> requestData) {
        if (requestData != null) {
            Object requestId = requestData.get(StringDecryptor.decrypt(""));
            if (requestId != null) {
                mStatisticsAdBean.setPlacementRequestId(requestId.toString());
            }
        }
    }

    /**
     * Ignored after a timeout. Otherwise it moves to the next loader, records the code and message
     * as a load failure, and sends the loss notice through onBiddingLoss.
     */
    public void onBidFail(String code, String msg) {
        if (!isTimeOut) {
            loadNext();
            loadFailStat(StringHelper.concat("AEAES96cj9aCtMiXh9CClteMvw==", StringHelper.builderOf(code), msg));
            onBiddingLoss();
        }

    }

    /**
     * The runnable runs only when the SDK's load manager exists; otherwise the loader moves on to
     * the next loader and records a failure without running it.
     */
    protected void runWhenSdkReady(Runnable runnable) {
        boolean sdkReady = KsAdSDK.getLoadManager() != null;
        if (!sdkReady) {
            loadNext();
            loadFailStat(StringDecryptor.decrypt(""));
        } else {
            runnable.run();
        }
    }

    @Override
    protected void onBiddingWin() {
        // This bidToken is the field, not the local token in loadAfterInit; it serves as a URL
        // template whose two placeholders get getEcpmByProperty and winEcpmCents.
        if (bidToken != null) {
            StringDecryptor.decrypt("");
            StringDecryptor.decrypt("");
            getEcpmByProperty();
            String winUrl = bidToken.replace(StringDecryptor.decrypt(""), String.valueOf(getEcpmByProperty()))
                    .replace(StringDecryptor.decrypt(""), String.valueOf(winEcpmCents));

            StringDecryptor.decrypt("");
            StringDecryptor.decrypt("");

            // The GET result goes to SourceResponseListener and failures go to
            // VolleyErrorHandler2, each constructed with this loader.
            GETNetRequest getNetRequest =
                    (GETNetRequest) GETNetRequest.requestBuilder(AdSdkLauncher.getAppContext())
                            .Url(winUrl)
                            .Success(new SourceResponseListener(this))
                            .Fail(new VolleyErrorHandler2(this))
                            .build();
            getNetRequest.request();
        }
    }

    @Override
    protected void onBiddingLoss() {
        // sessionId is the loss-notice URL template; when it is null, no loss is reported.
        if (sessionId != null) {
            String sourceType = lossLoader.getSource().getSourceType();
            // winnerKind is 1 when the winning loader's source type matches the first constant,
            // otherwise 2. Only kind 2 looks up a label, from three source types plus a fallback.
            int winnerKind = sourceType.equals(StringDecryptor.decrypt("")) ? 1 : 2;
            String winnerLabel = StringDecryptor.decrypt("");
            if (winnerKind == 2) {
                if (sourceType.equals(StringDecryptor.decrypt(""))) {
                    winnerLabel = StringDecryptor.decrypt("");
                } else if (sourceType.equals(StringDecryptor.decrypt(""))) {
                    winnerLabel = StringDecryptor.decrypt("");
                } else if (sourceType.equals(StringDecryptor.decrypt(""))) {
                    winnerLabel = StringDecryptor.decrypt("");
                } else {
                    winnerLabel = StringDecryptor.decrypt("");
                }
            }
            // The three placeholders are filled with this loader's ecpmCents, the winner kind and
            // the label.
            String loseUrl = sessionId.replace(StringDecryptor.decrypt(""), String.valueOf(ecpmCents))
                    .replace(StringDecryptor.decrypt(""), String.valueOf(winnerKind))
                    .replace(StringDecryptor.decrypt(""), winnerLabel);

            StringDecryptor.decrypt("");
            StringDecryptor.decrypt("");
            StringDecryptor.decrypt("");
            StringDecryptor.decrypt("");


            GETNetRequest getNetRequest =
                    (GETNetRequest) GETNetRequest.requestBuilder(AdSdkLauncher.getAppContext())
                            .Url(loseUrl)
                            .Success(new SourceResponseListener(this))
                            .Fail(new VolleyErrorHandler2(this))
                            .build();
            getNetRequest.request();
        }
    }

    protected KsScene.Builder buildSceneBuilder() {

        // positionId must be numeric, or Long.parseLong throws NumberFormatException.
        KsScene.Builder sceneBuilder = new KsScene.Builder(Long.parseLong(positionId));

        HashMap<String, String> map = new HashMap<>();
        // The reward callback user id and extra data reach the SDK as a string map.
        map.put(StringDecryptor.decrypt(""), makeRewardCallbackUserid());
        map.put(StringDecryptor.decrypt(""), makeRewardCallbackExtraData());
        sceneBuilder.rewardCallbackExtraData(map);

        // On the first bid, bidResponse is still unset when the token scene is built, so only
        // later scenes get the response.
        if (!TextUtils.isEmpty(bidResponse)) {
            sceneBuilder.setBidResponse(bidResponse);
        }
        return sceneBuilder;
    }

    @Override
    protected void setAdvertisersEvent() {
        AdInfo adInfo = null;
        // Any Throwable while fetching or casting the advertiser data, including a
        // ClassCastException when it is not an AdInfo, skips recording.
        try {
            adInfo = (AdInfo) getAdvertisersInformation();
            if (adInfo == null) {
                return;
            }
        } catch (Throwable e) {
            e.printStackTrace();
            StringDecryptor.decrypt("");

            return;
        }

        if (adInfo.adBaseInfo != null) {
            // App ads record the name, developer and package; without an app name, only the
            // product name is recorded.
            if (!TextUtils.isEmpty(adInfo.adBaseInfo.appName)) {
                mStatisticsAdBean.setAdAppName(adInfo.adBaseInfo.appName);
                mStatisticsAdBean.setAdAppDeveloperName(adInfo.adBaseInfo.corporationName);
                mStatisticsAdBean.setAdAppPackageName(adInfo.adBaseInfo.appPackageName);
            } else {
                mStatisticsAdBean.setAdAppName(adInfo.adBaseInfo.productName);
            }

            mStatisticsAdBean.setAdDesc(adInfo.adBaseInfo.adDescription);
        }


    }
}
