/*
 * Tracks the statistics record of one ad position across a request. It fills an AdStatisticsBean
 * with position config, timing, ecpm values and outcome, then hands it to AdStatisticsReporter at
 * three points: a summary when a request starts, detail when a loader is ready, and an ecpm result
 * after success or failure. The bean's tag, made by SceneUtil.newSessionId, names the session. The
 * started and loading flags decide whether trackRequest runs the loader-ready step again. Result
 * callbacks do nothing until a tag exists and tracking is enabled in the launcher's scene params.
 * Layer levels for the result are found by walking stratify groups up through their parents.
 */
package com.xm.ark.adcore.core;

import android.os.SystemClock;
import android.text.TextUtils;

import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.ad.loader.AdLoaderDispatcher;
import com.xm.ark.adcore.ad.loader.AdLoaderStratifyGroup;
import com.xm.ark.adcore.ad.loader.ShowStratifyGroup;
import com.xm.ark.adcore.ad.statistics.bean.AdStatisticsBean;
import com.xm.ark.adcore.ad.statistics.bean.AdStatisticsInfo;
import com.xm.ark.adcore.core.bean.ErrorInfo;
import com.xm.ark.base.utils.SceneUtil;
import com.quavafen.callshow.StringDecryptor;

import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.AdStatisticsReporter;
import unnamed.StringHelper;

/**
 * 广告位的统计上报助手。
 *
 * <p>负责维护 {@link AdStatisticsBean}、会话生命周期以及与
 * {@link AdStatisticsReporter} 之间的交互。
 */
class AdStatsTracker {

    private final String positionId;
    private final AdStatisticsBean statisticsBean;
    /**
     * Set whenever startSession makes a tag, and cleared when a result is reported, so the next
     * trackRequest starts a fresh session.
     */
    private final AtomicBoolean started;
    /**
     * Set by onLoaderReady and cleared together with started when a result is reported.
     */
    private final AtomicBoolean loading;
    /**
     * Uptime of the first trackRequest since the last reset. While null, getElapsedTime measures
     * from the current uptime and so returns about zero.
     */
    private Long startUptime;

    AdStatsTracker(String positionId) {
        this.positionId = positionId;
        this.statisticsBean = new AdStatisticsBean();
        this.statisticsBean.setSource(positionId);
        this.started = new AtomicBoolean(false);
        this.loading = new AtomicBoolean(false);
    }

    void onLoaderReady(AdLoader loader, AdWorkerParams params) {
        String scene = params != null ? params.getAdScene() : null;
        // With level 1 and no tag yet, prepareTrack calls onRequestStart, which sets the start
        // time and a tag. If tracking params are missing or the SDK is not initialized, no tag
        // appears and the method returns without reporting.
        prepareTrack(1, scene);
        if (statisticsBean.getTag() == null) {
            return;
        }
        loading.set(true);
        long now = SystemClock.uptimeMillis();
        statisticsBean.setEndTime(now);
        // onRequestStart clears the pause time, so only the first ready call after a request start
        // records it; later calls move only the end time.
        if (statisticsBean.getPauseTime() == null) {
            statisticsBean.setPauseTime(now);
        }
        statisticsBean.getEndTime();
        statisticsBean.getStartTime();
        statisticsBean.getDuration();
        // Visible means a loader succeeded; weight and progress then take its ecpm and revealed
        // ecpm.
        if (loader != null) {
            statisticsBean.setVisible(true);
            statisticsBean.setWeight(loader.getStatisticsAdBean().getAdEcpm());
            statisticsBean.setProgress(loader.getStatisticsAdBean().getAdEcpmReveal());
        } else {
            statisticsBean.setVisible(false);
        }

        // Valid is also cleared by onRequestStart, so it keeps the visibility seen on the first
        // ready call of the request.
        if (statisticsBean.getValid() == null) {
            statisticsBean.setValid(statisticsBean.getVisible());
        }

        // The compare-and-set makes a new tag only when no session is active, for example after a
        // result report cleared started while the old tag remained.
        if (started.compareAndSet(false, true)) {
            startSession();
        }
        AdStatisticsReporter.reportAdDetail(statisticsBean);
    }

    void onAdSuccess(AdWorker worker, AdLoader loader) {
        if (statisticsBean.getTag() == null || !AdSdkLauncher.getSceneAdParams().isEnableMTrack()) {
            return;
        }
        if (loader != null) {
            statisticsBean.setWeight(loader.getStatisticsAdBean().getAdEcpm());
            statisticsBean.setProgress(loader.getStatisticsAdBean().getAdEcpmReveal());
        }
        // Status 200, error level 0 and an empty title together mark a successful load in the
        // report.
        statisticsBean.setEnabled(true);
        statisticsBean.setErrorLevel(0);
        statisticsBean.setStatusCode(200);
        statisticsBean.setTitle("");
        reportStratifyGroup(worker);
    }

    void onAdFailed(AdWorker worker, AdLoader loader, ErrorInfo errorInfo) {
        if (statisticsBean.getTag() == null || !AdSdkLauncher.getSceneAdParams().isEnableMTrack()) {
            return;
        }
        if (loader != null) {
            statisticsBean.setWeight(loader.getStatisticsAdBean().getAdEcpm());
            statisticsBean.setProgress(loader.getStatisticsAdBean().getAdEcpmReveal());
        }
        statisticsBean.setEnabled(false);
        // errorInfo is dereferenced here, so a failure callback needs a non-null ErrorInfo.
        statisticsBean.classifyStatusCode(errorInfo.getCode());
        statisticsBean.setTitle(errorInfo.getMessage());
        reportStratifyGroup(worker);
    }

    void onRequestStart(String advertName) {
        if (!AdSdkLauncher.getSceneAdParams().isEnableMTrack()) {
            return;
        }
        statisticsBean.setStartTime(SystemClock.uptimeMillis());
        if (!TextUtils.isEmpty(advertName)) {
            statisticsBean.setLabel(advertName);
        }
        // Priority -1 marks a request in progress; markFinished later sets 1.
        statisticsBean.setPriority(-1);
        // Clearing valid and pause time lets the next onLoaderReady fill them fresh for this
        // request.
        statisticsBean.setValid(null);
        statisticsBean.setPauseTime(null);
        // Always replaces the tag, even when a session already exists.
        startSession();
        AdStatisticsReporter.reportAdSummary(statisticsBean);
    }

    void reset() {
        // Clearing startUptime makes the next trackRequest take a new elapsed-time baseline.
        statisticsBean.setDuration(0L);
        startUptime = null;
    }

    void trackRequest(AdWorker worker, String from, String advertName) {
        if (!AdSdkLauncher.getSceneAdParams().isEnableMTrack()) {
            return;
        }
        boolean hasSession = started.get();
        boolean isLoading = loading.get();
        // The ready step is skipped only when a session exists and loading is already set; worker
        // must be non-null. After a result report clears both flags, this starts a session and
        // then runs onLoaderReady, whose compare-and-set sees started already true and makes no
        // second tag.
        if (!hasSession || !isLoading) {
            if (!hasSession) {
                startSession();
            }
            onLoaderReady(worker.getSucceedLoader(), worker.getParams());
        }
        // Only the first call after a reset records the baseline.
        if (startUptime == null) {
            long now = SystemClock.uptimeMillis();
            startUptime = now;
        }
    }

    void onSkipped(String advertName) {
        // Level 0 only enables tracking; it never triggers onRequestStart.
        prepareTrack(0, advertName);
    }

    void setLoadTime(long time) {
        statisticsBean.setDuration(time);
    }

    void markFinished() {
        // Replaces the -1 set when the request started.
        statisticsBean.setPriority(1);
    }

    long getElapsedTime(String advertName) {
        // Example: startUptime 1000 and current uptime 1500 give 500.
        long base = startUptime != null ? startUptime : SystemClock.uptimeMillis();
        // The trace call does not affect the returned value.
        StringHelper.trace("xYyi3a2t3YmM07y50oW7aA==", "cB8Wa1NAS1lcWGRXbQ==",
                "cNu4j9O8rtmVoMufl9CGsN+km9OcptGcjNSitNWhm9qhjNmPog==");
        return SystemClock.uptimeMillis() - base;
    }

    void submitLoaderResult(AdLoaderStratifyGroup stratifyGroup) {
        reportLoaderResult(stratifyGroup);
    }

    void fillPositionConfig(PositionConfigBean positionConfigBean, String contextLabel) {
        statisticsBean.setSource(positionId);
        statisticsBean.setPackageName(positionConfigBean.getAdPosName());
        statisticsBean.setType(positionConfigBean.getAdPositionType());
        statisticsBean.setChannel(positionConfigBean.getAdPositionTypeName());
        statisticsBean.setName(positionConfigBean.getVAdPosId());
        statisticsBean.setMessage(positionConfigBean.getVadPosName());
        statisticsBean.setUrl(positionConfigBean.getStgId());
        statisticsBean.setDescription(positionConfigBean.getStgName());
        statisticsBean.setSummary(positionConfigBean.getCrowdId());
        statisticsBean.setContent(contextLabel);
        int sequence = 0;
        // Sequence comes from the last adConfig item's priorityS. Example: with three items it
        // uses the third; a null or empty list or a null last item leaves 0.
        if (positionConfigBean.getAdConfig() != null && positionConfigBean.getAdConfig().size() > 0) {
            PositionConfigBean.PositionConfigItem positionConfigItem =
                    positionConfigBean.getAdConfig().get(positionConfigBean.getAdConfig().size() - 1);
            if (positionConfigItem != null) {
                sequence = positionConfigItem.getPriorityS();
            }
        }
        statisticsBean.setSequence(sequence);
    }

    AdStatisticsBean getStatisticsBean() {
        return statisticsBean;
    }

    String getSessionId() {
        String message = statisticsBean.getTag();
        return message;
    }

    private void startSession() {
        statisticsBean.setTag(SceneUtil.newSessionId());
        statisticsBean.getTag();
        // startSession may be called while started is already true; it still issues a new tag.
        started.set(true);
    }

    private void prepareTrack(int level, String scene) {
        SceneAdParams par = AdSdkLauncher.getSceneAdParams();
        // Turns tracking on only when params exist and the SDK is initialized.
        if (par == null || !AdSdkLauncher.isInitialized()) {
            return;
        }
        par.setEnableMTrack(true);
        if (level == 1 && TextUtils.isEmpty(statisticsBean.getTag())) {
            onRequestStart(scene);
        }
    }

    private void reportStratifyGroup(AdWorker worker) {
        boolean shouldReportCount = true;
        // When levelUnused is 500 and content names a worker statistics entry that is not closed,
        // that entry is marked shown and the result report is held back, leaving the session flags
        // set.
        if (statisticsBean.getLevelUnused() == 500) {
            String content = statisticsBean.getContent();
            if (!TextUtils.isEmpty(content)) {
                AdStatisticsInfo statisticsAdBean = worker.getCurrentAdWorkerStatisticsAdBean(content);
                if (!statisticsAdBean.isClosed()) {
                    statisticsAdBean.setShown(true);
                    shouldReportCount = false;
                }
            }
        }
        // The count is set on every call, even when the report is held back.
        statisticsBean.setCount(getStatisticLayerLevel(worker.getAdLoaderStratifyGroup()));
        if (shouldReportCount) {
            loading.set(false);
            started.set(false);
            reportLoaderResult(worker.getAdLoaderStratifyGroup());
        }
    }

    private void reportLoaderResult(AdLoaderStratifyGroup adLoaderStratifyGroup) {
        // The level is computed at report time, so it reflects the group state at that moment.
        statisticsBean.setLevel(getStatisticLayerLevelOfDispatcher(adLoaderStratifyGroup));
        AdStatisticsReporter.reportAdEcpm(statisticsBean);
    }

    /**
     * Walks from the unwrapped group toward the root, skipping stopped groups and groups whose
     * chain is valid. It returns the type of the first group with an invalid chain, or -1 if it
     * reaches a cached group or the root first. A null input gives -1, and a dispatcher whose
     * strategy is null gives -2.
     */
    private int getStatisticLayerLevel(AdLoaderStratifyGroup topLevelStratifyGroup) {
        int count;
        AdLoaderStratifyGroup current = topLevelStratifyGroup;
        if (topLevelStratifyGroup == null) {
            count = -1;
        } else {
            count = -1;
            current = unwrapGroup(topLevelStratifyGroup);
            if (current != null) {
                do {
                    if (current.isFromCache()) {
                        break;
                    } else if (current.isStopped()) {
                        current = current.getParentGroup();
                        continue;
                    } else if (!current.checkChainValid()) {
                        count = current.getType();
                        break;
                    } else {
                        current = current.getParentGroup();
                    }
                } while (current != null);
            } else {
                count = -2;
            }
        }
        return count;
    }

    /**
     * A ShowStratifyGroup keeps -1 without walking. Otherwise the first ended or cached group on
     * the way up gives its type. A root that is still loading, or reaching past the root, gives
     * -1, and a null unwrapped group gives -2.
     */
    private int getStatisticLayerLevelOfDispatcher(AdLoaderStratifyGroup topLevelStratifyGroup) {
        int level;
        AdLoaderStratifyGroup current;
        if (topLevelStratifyGroup == null) {
            level = -1;
        } else {
            level = -1;
            current = unwrapGroup(topLevelStratifyGroup);
            if (current == null) {
                level = -2;
            } else if (!(current instanceof ShowStratifyGroup)) {
                do {
                    if (current.isEnded()) {
                        level = current.getType();
                        break;
                    } else {
                        // A root that is still loading means no layer has finished, so the level
                        // stays -1.
                        boolean isAbsoluteRoot = current.getParentGroup() == null;
                        boolean isLoading = current.isLoading();
                        if (isAbsoluteRoot && isLoading) {
                            break;
                        } else if (current.isFromCache()) {
                            level = current.getType();
                            break;
                        } else {
                            current = current.getParentGroup();
                        }
                    }
                } while (current != null);
            }
        }
        return level;
    }

    // 类型为 0 的调度器改用其内部的策略分组
    private AdLoaderStratifyGroup unwrapGroup(AdLoaderStratifyGroup adLoaderStratifyGroup) {
        AdLoaderStratifyGroup current;
        if (adLoaderStratifyGroup.getType() == 0
                && adLoaderStratifyGroup instanceof AdLoaderDispatcher) {
            // Callers treat a null strategy as -2.
            current = ((AdLoaderDispatcher) adLoaderStratifyGroup).getStrategy();
        } else {
            current = adLoaderStratifyGroup;
        }
        return current;
    }

    /**
     * Resolved once at class initialization through StringDecryptor.
     */
    public static final String configKey = StringDecryptor.decrypt("YGxCSldQUw==");
}
