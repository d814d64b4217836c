/*
 * Abstract loader for ad sources that bid server to server. It reports S2S bidding mode and ECPM
 * support, receives a price from its subclass, and settles the price once the auction result
 * arrives. startRequest starts timing, lets a subclass add the price to the request through
 * applyBiddingPrice, and then calls requestBidding. The subclass passes the returned price and
 * tokens to onS2sPriceReady, which stores them and signals biddingS2SGetPriceSuccess. Later,
 * biddingECPMWin or biddingECPMLoss sets the load-mode flags and computes the cents, then calls
 * the subclass hook and reports the bid result.
 */
package com.xm.ark.adcore.ad.loader;

import android.content.Context;
import android.os.SystemClock;

import com.quavafen.callshow.StringDecryptor;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.loader.config.AdConfigManager;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;

import java.math.BigDecimal;
import java.math.RoundingMode;

import unnamed.AdStatisticsReporter;

public abstract class S2sBiddingAdLoader extends AdLoader {


    /**
     * 竞胜的ad
     */
    protected AdLoader winLoader;

    /**
     * 竞败时胜出的ad
     */
    protected AdLoader lossLoader;

    /**
     * s2s广告价格
     */
    protected Double ecpmPrice;

    /**
     * 请求广告源的token
     */
    protected String requestToken;

    /**
     * 竞价token
     */
    protected String bidToken;

    /**
     * sessionId
     */
    protected String sessionId;

    /**
     * 竞价损耗费用
     */
    protected int ecpmCents;

    /**
     * 竞价获胜的费用
     */
    protected int winEcpmCents;

    /**
     * S2S 报价（千分之一分），发起请求前由 applyBiddingPrice 写入广告请求
     */
    protected long biddingPrice;

    public S2sBiddingAdLoader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener IAdListener,
                              AdWorkerParams adWorkerParams, String positionId) {
        super(context, adSource, positionConfigItem, IAdListener, adWorkerParams, positionId);
    }

    @Override
    protected boolean isBiddingModeS2s() {
        //s2s广告适配
        return true;
    }

    @Override
    public boolean isSupportCalculateECPM() {
        return true;
    }

    @Override
    protected void biddingECPMLoss(AdLoader winLoader) {
        super.biddingECPMLoss(winLoader);
        // The superclass runs first in every case. The bookkeeping after this check applies only
        // in bidding mode.
        if (!isBiddingMode()) {
            return;
        }
        // Adds loss flag 8 and drops win flag 4. biddingECPMWin does the reverse, so at most one
        // of the two flags is left after either call.
        addLoadMode(8);
        removeLoadMode(4);
        lossLoader = winLoader;
        double winAdPrice = winLoader.getEcpmByProperty();
        BigDecimal lossPrice = AdConfigManager.getInstance().getLossPrice();

        // The winner's price plus the configured loss offset, converted to cents and truncated
        // toward zero. For example, winner 12.345 plus 0.01 gives 12.355, times 100 gives 1235.5,
        // stored as 1235.
        ecpmCents = BigDecimal.valueOf(winAdPrice).add(lossPrice).multiply(BigDecimal.valueOf(100)).setScale(0, RoundingMode.DOWN).intValue();
        StringDecryptor.decrypt("");
        lossLoader.getEcpmByProperty();
        StringDecryptor.decrypt("");
        StringDecryptor.decrypt("");
        StringDecryptor.decrypt("");
        getSource().getSourceType();
        StringDecryptor.decrypt("");
        StringDecryptor.decrypt("");
        // Runs after lossLoader and ecpmCents are set, so the subclass can read both.
        onBiddingLoss();
        StringDecryptor.decrypt("");
        getSource().getSourceType();
        StringDecryptor.decrypt("");
        StringDecryptor.decrypt("");

        // A load-failure statistic is recorded only while ad frequency is inactive.
        if (!AdConfigManager.getInstance().isAdFrequencyActive()) {
            loadFailStat(StringDecryptor.decrypt(""));
        }
        //聚合竞价结果上报
        AdStatisticsReporter.reportBidResult(mStatisticsAdBean, false, ecpmCents);
    }


    @Override
    protected void biddingECPMWin(AdLoader winLoader) {
        super.biddingECPMWin(winLoader);

        if (!isBiddingMode()) {
            return;
        }
        // Sets win flag 4 and clears loss flag 8, the mirror of the loss path.
        addLoadMode(4);
        removeLoadMode(8);

        this.winLoader = winLoader;
        BigDecimal winPrice = AdConfigManager.getInstance().getWinPrice();
        // 随机生成整数 [1, 5]
        double random = Math.floor(Math.random() * 5 + 1);
        // Uses the winner's price when a winner is passed, otherwise this loader's own price.
        double ecpm = this.winLoader != null ? this.winLoader.getEcpmByProperty() : getEcpmByProperty();
        // The price is the smaller of the own price minus 1 to 5 hundredths and the reference
        // price plus the configured win offset, converted to cents, truncated, and floored at 0.
        // For example, own 10, winner 5, offset 1: min(about 9.9x, 6.0) = 6.0, giving 600.
        this.winEcpmCents = Math.max(0, BigDecimal.valueOf(Math.min(getEcpmByProperty() - random * 0.01, ecpm + winPrice.doubleValue()))
                .multiply(BigDecimal.valueOf(100)).intValue());
        StringDecryptor.decrypt("");
        getSource().getSourceType();
        StringDecryptor.decrypt("");
        StringDecryptor.decrypt("");
        // Runs after winLoader and winEcpmCents are set, so the subclass can read them.
        onBiddingWin();

        StringDecryptor.decrypt("");
        getSource().getSourceType();
        StringDecryptor.decrypt("");
        StringDecryptor.decrypt("");
        //聚合竞价结果上报
        AdStatisticsReporter.reportBidResult(mStatisticsAdBean, true, winEcpmCents);
    }


    /**
     * 获胜之后将带上竞价信息
     */
    protected abstract void onBiddingWin();


    /**
     * 竞败之后将带上竞价信息
     */
    protected abstract void onBiddingLoss();


    /**
     * 发起竞价请求
     */
    protected abstract void requestBidding();


    /**
     * 竞价发起请求
     */
    protected void startRequest() {
        StringDecryptor.decrypt("");
        getSource().getSourceType();
        StringDecryptor.decrypt("");
        StringDecryptor.decrypt("");
        // Timing starts before the request. applyBiddingPrice must precede requestBidding so the
        // price is in the request; biddingPrice is 0 until onS2sPriceReady has run.
        startCountTime();
        applyBiddingPrice();
        requestBidding();
    }


    /**
     * S2S 报价返回后保存竞价信息，并通知获价成功
     */
    protected void onS2sPriceReady(String requestToken, Double ecpm, String bidToken, String sessionId) {
        this.requestToken = requestToken;
        this.ecpmPrice = ecpm;
        // Converts to thousandths of a cent, that is times 100,000, rounded; a null price gives 0.
        // For example, 1.2345 gives 123450.
        this.biddingPrice = ecpm == null ? 0 : Math.round(ecpm * 100 * 1000);
        this.bidToken = bidToken;
        this.sessionId = sessionId;
        setCurADSourceEcpmPrice(ecpm);
        resetLoadAdTimeOutHandler();
        // Records the price-arrival moment on the monotonic uptime clock.
        mStatisticsAdBean.setS2sRequestPriceTime(SystemClock.uptimeMillis());
        String priceLog = StringDecryptor.decrypt("") + getSource().getSourceType()
                + StringDecryptor.decrypt("") + positionId
                + StringDecryptor.decrypt("") + ecpm;

        // Called last so listeners see the tokens and price already stored.
        biddingS2SGetPriceSuccess();
    }

    /**
     * 竞价成功、发起请求前：把报价带进广告请求（各渠道按需覆写）
     */
    protected void applyBiddingPrice() {
    }
}
