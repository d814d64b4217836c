package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.ActivityUtils;
import com.qq.e.comm.managers.GDTAdSdk;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.data.result.InteractionAdRenderWrapper;
import com.xm.ark.adcore.ad.data.result.NativeAdRenderWrapper;
import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.ad.loader.AdSourceTypeResolver;
import com.xm.ark.adcore.ad.loader.S2sBiddingAdLoader;
import com.xm.ark.adcore.ad.loader.config.AdConfigManager;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.ad.view.style.IInteractionAdRender;
import com.xm.ark.adcore.ad.view.style.INativeAdRender;
import com.xm.ark.adcore.core.AdSdkLauncher;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;
import com.xm.ark.adcore.core.IAdListener2;
import com.xm.ark.adcore.core.bean.ErrorInfo;
import com.xm.ark.adcore.global.AdSourceType;
import com.xm.ark.base.net.GETNetRequest;
import com.xm.ark.base.net.ICommonRequestListener;
import com.xm.ark.base.utils.device.Md5Utils;
import com.xm.ark.base.utils.thread.ThreadUtils;
import com.xm.ark.gdtcore.GDTSource;
import com.xm.ark.gdtcore.bidding.pb.GDTS2SBiddingBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public abstract class BaseAdWorker extends S2sBiddingAdLoader {

    // 竞价回传地址中的占位符
    private static final String indexPlaceholder = com.quavafen.callshow.StringDecryptor.decrypt("");
    private static final String positionPlaceholder = com.quavafen.callshow.StringDecryptor.decrypt("");
    private static final String countPlaceholder = com.quavafen.callshow.StringDecryptor.decrypt("");

    /**
     * 对应配置的竞价模式: 1 服务端竞价
     */
    protected final int biddingMode;
    protected Activity activity;

    public BaseAdWorker(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem,
                        IAdListener adListener, AdWorkerParams adWorkerParams, String realRequestId) {
        super(context, adSource, positionConfigItem, adListener, adWorkerParams, realRequestId);
        biddingMode = AdConfigManager.getInstance().getBidType();
        activity = ActivityUtils.getActivityByContext(context);
        if (null == activity) {
            activity = ActivityUtils.getTopActivity();
        }
    }

    protected void notifyShowFailed(int errorCode, String errorMsg) {
        IAdListener listener = adListener;
        if (null == listener) {
            return;
        }
        if (listener instanceof IAdListener2) {
            ((IAdListener2) listener).onAdShowFailed(new ErrorInfo(errorCode, errorMsg));
        } else {
            listener.onAdShowFailed();
        }
    }

    /**
     * 客户端竞价失败时通知
     */
    protected abstract void notifyBiddingLoss(String winnerChannel, int winnerPrice);

    @Override
    protected void biddingECPMLoss(AdLoader lossLoader) {
        super.biddingECPMLoss(lossLoader);
        // 仅客户端竞价时通知
        if (!isBiddingMode() || isBiddingModeS2s()) {
            return;
        }
        if (lossLoader.getSource().getSourceType().equals(com.quavafen.callshow.StringDecryptor.decrypt(""))) {
            notifyBiddingLoss(com.quavafen.callshow.StringDecryptor.decrypt(""), this.ecpmCents);
        } else {
            notifyBiddingLoss(com.quavafen.callshow.StringDecryptor.decrypt(""), this.ecpmCents);
        }
    }

    protected abstract void notifyBiddingWin();

    @Override
    protected void biddingECPMWin(AdLoader winLoader) {
        super.biddingECPMWin(winLoader);
        // 仅客户端竞价时通知
        if (!isBiddingMode() || isBiddingModeS2s()) {
            return;
        }
        notifyBiddingWin();
    }

    @Override
    protected AdSourceType getAdSourceType() {
        return AdSourceTypeResolver.resolveSourceType(this);
    }

    @Override
    protected boolean isBiddingModeS2s() {
        return biddingMode == 1;
    }

    @Override
    public boolean isSupportCache() {
        return activity != null;
    }

    @Override
    protected void loadAfterInit() {
        //gdt服务端竞价
        if (property == 5 && biddingMode == 1) {
            //获取buyerId
            String buyerId = GDTAdSdk.getGDTAdManger().getBuyerId(new HashMap<>());

            if (TextUtils.isEmpty(buyerId)) {
                loadFailStat(com.quavafen.callshow.StringDecryptor.decrypt(""));
                loadNext();
            } else {
                GdtBiddingController.getInstance().requestBidding(((GDTSource) getSource()).getAppId(), positionId, buyerId
                        , new ICommonRequestListener() {

                            // 未竞得时记录失败并加载下一个
                            private void handleNoBid(String nbr, String msg) {
                                if (isTimeOut) {
                                    return;
                                }
                                loadNext();
                                loadFailStat(StringHelper.join("AEAES96cj9aCtMiXh9CClteMvw==", StringHelper.valueOf(nbr), msg));
                                requestAdUrl("", 0, 4);
                            }

                            // 切换到主线程处理未竞得
                            private void onS2sNoBid(String nbr, String msg) {
                                ThreadUtils.runInUIThread(() -> handleNoBid(nbr, msg));
                            }

                            @Override
                            public void onSuccess(Object response) {
                                GDTS2SBiddingBean.Resp bean = (GDTS2SBiddingBean.Resp) response;
                                ThreadUtils.runInUIThread(() -> {
                                    if (isTimeOut) {
                                        return;
                                    }
                                    String token = bean.getToken();
                                    List<GDTS2SBiddingBean.SeatBid> seatblist = bean.getSeatbidList();
                                    if (!seatblist.isEmpty()) {
                                        List<GDTS2SBiddingBean.Bid> biblist = seatblist.get(0).getBidList();
                                        if (!biblist.isEmpty()) {
                                            GDTS2SBiddingBean.Bid b0 = biblist.get(0);
                                            if (String.valueOf(b0.getPrice()) != null) {
                                                try {
                                                    Double price = b0.getPrice() / 100.00;
                                                    String nurl = b0.getNurl();
                                                    String lurl = b0.getLurl();
                                                    onS2sPriceReady(token, price, nurl, lurl);
                                                    return;
                                                } catch (Exception e) {
                                                }
                                            }
                                        }
                                    }
                                    String nbr = String.valueOf(504);
                                    String msg = com.quavafen.callshow.StringDecryptor.decrypt("");
                                    if (!TextUtils.isEmpty(bean.getNbr())) {
                                        nbr = bean.getNbr();
                                        if (com.quavafen.callshow.StringDecryptor.decrypt("").equals(nbr)) {
                                            msg = StringHelper.concatDecodedValue("ARPfpahAXUJFU18TVFFSV1FeVN6ChNCJtB/ciL3TlIzTqbzXhb3VlqrUm4bSi7XVv4/Etrs=", StringHelper.valueOf(msg));
                                        } else if (com.quavafen.callshow.StringDecryptor.decrypt("").equals(nbr)) {
                                            msg = StringHelper.concatDecodedValue("ARNlXURFXUITVERXUlFYVNCfhNCcsdmEutSEitaGvHdTTl9QFlV2Tlk=", StringHelper.valueOf(msg));
                                        } else if (com.quavafen.callshow.StringDecryptor.decrypt("").equals(nbr)) {
                                            msg = StringHelper.concatDecodedValue("ARNlXURFXUITVERXUlFYVNCfhNCcsdmEutSEitaGvFZOTA==", StringHelper.valueOf(msg));
                                        } else if (com.quavafen.callshow.StringDecryptor.decrypt("").equals(nbr)) {
                                            msg = StringHelper.concatDecodedValue("ARNlXURFXUITVERXUlFYVNCfhNCcsdmEunFNSVZEZFfQm7bVp5XWkpzbgp0=", StringHelper.valueOf(msg));
                                        } else if (com.quavafen.callshow.StringDecryptor.decrypt("").equals(nbr)) {
                                            msg = StringHelper.concatDecodedValue("ARNlXURFXUITVERXUlFYVNCfhNCcsdmEutSEitaGvHFDQVNBcVQ=", StringHelper.valueOf(msg));
                                        } else if (com.quavafen.callshow.StringDecryptor.decrypt("").equals(nbr)) {
                                            msg = StringHelper.concatDecodedValue("ARNlXURFXUITVERXUlFYVNCfhNCcsdmEutSEitaGvEdZU1Nd", StringHelper.valueOf(msg));
                                        } else if (com.quavafen.callshow.StringDecryptor.decrypt("").equals(nbr)) {
                                            msg = StringHelper.concatDecodedValue("ARNlXURFXUITVERXUlFYVNCfhNCcsdmEutSEitaGvEBUTNOer9adgw==", StringHelper.valueOf(msg));
                                        } else if (com.quavafen.callshow.StringDecryptor.decrypt("").equals(nbr)) {
                                            msg = StringHelper.concatDecodedValue("ARNUUVJXUV5U3oKE0Im01qOu1rqo146C0ZqC", StringHelper.valueOf(msg));
                                        } else if (com.quavafen.callshow.StringDecryptor.decrypt("").equals(nbr)) {
                                            msg = StringHelper.concatDecodedValue("ARNlXURFXUITVERXUlFYVNCXkNCzo0JXXVZW1ZeHxYeT", StringHelper.valueOf(msg));
                                        } else if (com.quavafen.callshow.StringDecryptor.decrypt("").equals(nbr)) {
                                            msg = StringHelper.concatDecodedValue("ARNlXURFXUITVERXUlFYVN6Ts9CylkJXXVZW1ZeHxYeT", StringHelper.valueOf(msg));
                                        }
                                    }
                                    onS2sNoBid(nbr, msg);
                                });
                            }

                            @Override
                            public void onFail(String message) {
                                onS2sNoBid(String.valueOf(504), message);
                            }
                        });
            }
        } else {
            // 清空优先级计算竞价结果
            this.requestToken = null;
            this.ecpmPrice = null;
            requestBidding();
        }
    }

    protected void applyPlacementRequestId(Map<String, Object> extra) {
        if (extra != null) {
            Object pid = extra.get(com.quavafen.callshow.StringDecryptor.decrypt(""));
            if (pid instanceof String) {
                mStatisticsAdBean.setPlacementRequestId((String) pid);
            }
        }
    }

    protected void requestAdUrl(String md5, int price, int winOrLoss) {
        if (sessionId != null && property == 5 && biddingMode == 1) {
            sessionId = sessionId.replace(indexPlaceholder, price == 0 ? "" : String.valueOf(price))
                    .replace(positionPlaceholder, md5).replace(countPlaceholder, String.valueOf(winOrLoss));
            com.quavafen.callshow.StringDecryptor.decrypt("");
            com.quavafen.callshow.StringDecryptor.decrypt("");
            GETNetRequest getNetRequest = (GETNetRequest) GETNetRequest.requestBuilder(AdSdkLauncher.getAppContext())
                    .Url(this.sessionId)
                    .Success(new VolleyResponseListener2(this))
                    .Fail(new VolleyErrorLogger(this))
                    .build();
            getNetRequest.request();
        }
    }

    @Override
    protected void onBiddingWin() {
        if (bidToken != null && property == 5 && biddingMode == 1) {
            bidToken = bidToken.replace(indexPlaceholder, winEcpmCents == 0 ? "" : String.valueOf(winEcpmCents));
            GETNetRequest getNetRequest = (GETNetRequest) GETNetRequest.requestBuilder(AdSdkLauncher.getAppContext())
                    .Url(this.bidToken)
                    .Success(new VolleyResponseListener(this))
                    .Fail(new ResponseErrorLogger(this))
                    .build();
            getNetRequest.request();
        }
    }

    @Override
    protected void onBiddingLoss() {
        requestAdUrl(Md5Utils.MD5Encode(lossLoader.getSource().getSourceType()), ecpmCents, 1);
    }

    protected void applyEcpmPrice(int ecpmCent, String priceStr) {
        if (property == 5) {
            if (biddingMode == 1) {
                if (ecpmPrice != null) {
                    setCurADSourceEcpmPrice(ecpmPrice);
                }
            } else if (ecpmCent != -1) {
                setCurADSourceEcpmPrice(ecpmCent / 100.0);
            }
        } else {
            try {
                setCurADSourceEcpmPrice(Double.valueOf(priceStr));
            } catch (Exception ignore) {
            }
        }
    }

    @Override
    protected void setAdvertisersEvent() {
        JSONObject advertiser = null;
        try {
            JSONObject advertisersInformation = (JSONObject) getAdvertisersInformation();
            if (advertisersInformation != null) {
                advertiser = new JSONObject();
                advertiser.put(com.quavafen.callshow.StringDecryptor.decrypt(""),
                        advertisersInformation.optString(com.quavafen.callshow.StringDecryptor.decrypt(""), null));
                advertiser.put(com.quavafen.callshow.StringDecryptor.decrypt(""),
                        advertisersInformation.optString(com.quavafen.callshow.StringDecryptor.decrypt(""), null));
                advertiser.put(com.quavafen.callshow.StringDecryptor.decrypt(""),
                        advertisersInformation.optString(com.quavafen.callshow.StringDecryptor.decrypt(""), null));
                String data = advertisersInformation.optString(com.quavafen.callshow.StringDecryptor.decrypt(""), com.quavafen.callshow.StringDecryptor.decrypt(""));
                JSONObject dataItem = new JSONObject(data);
                advertiser.put(com.quavafen.callshow.StringDecryptor.decrypt(""),
                        dataItem.optString(com.quavafen.callshow.StringDecryptor.decrypt(""), null));
                advertiser.put(com.quavafen.callshow.StringDecryptor.decrypt(""),
                        dataItem.optString(com.quavafen.callshow.StringDecryptor.decrypt(""), null));
            }
        } catch (Throwable e) {
            e.printStackTrace();
            com.quavafen.callshow.StringDecryptor.decrypt("");
        } finally {
            if (advertiser != null) {
                mStatisticsAdBean.setAdAppName(advertiser.optString(com.quavafen.callshow.StringDecryptor.decrypt(""), null));
                mStatisticsAdBean.setAdAppDeveloperName(advertiser.optString(com.quavafen.callshow.StringDecryptor.decrypt(""), null));
                mStatisticsAdBean.setAdAppPackageName(advertiser.optString(com.quavafen.callshow.StringDecryptor.decrypt(""), null));
                mStatisticsAdBean.setAdDesc(advertiser.optString(com.quavafen.callshow.StringDecryptor.decrypt(""), null));
                mStatisticsAdBean.setAdTitle(advertiser.optString(com.quavafen.callshow.StringDecryptor.decrypt(""), null));
            }
        }
    }

    @Override
    protected INativeAdRender wrapperRender(INativeAdRender render) {
        return new NativeAdRenderWrapper(render);
    }

    @Override
    protected IInteractionAdRender wrapperRender(IInteractionAdRender render) {
        return new InteractionAdRenderWrapper(render);
    }
}
