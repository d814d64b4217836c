/*
 * Runs one ad group's load-and-bid round on the Android main thread. startLoad starts every loader
 * in the chain, and after startTime ms startBidding ends the wait. Loader callbacks go through
 * onLoaderSucceed or onLoaderFailed into handleLoadSucceed (cache mode) or handleLoadFailed
 * (otherwise). Both lead to refreshBiddingResult or refreshBidding, which weigh this chain's best
 * loader against currentLoader from a secondary group delivered by update(), choose a head, send
 * win/loss notices and post a loaded or failed callback. Shared flags such as loadingFinished,
 * secondaryReady, dispatching and fromCache decide each later branch.
 */
package com.xm.ark.adcore.ad.loader;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import androidx.annotation.NonNull;

import com.quavafen.callshow.StringDecryptor;
import com.xm.ark.base.utils.log.LogUtils;
import com.xm.ark.base.utils.thread.ThreadUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;

import unnamed.AdStatisticsReporter;
import unnamed.StringHelper;

/**
 * update() acts only on NotifyEvent arguments. The secondary group has to notify this object with
 * them before secondaryReady becomes true, unless startLoad finds no strategy. Subclasses supply
 * onBiddingWin.
 */
public abstract class AdLoaderDispatcher extends AdLoaderStratifyGroup implements Observer {

    /**
     * Main-thread handler that holds the startBidding timeout and the S2S material timeouts. Paths
     * that settle a result call removeCallbacksAndMessages(null) on it, which also cancels a
     * pending startBidding.
     */
    protected final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Tracks S2S loaders whose material request handleLoadSucceed started. FALSE means the timeout
     * message is still pending, and TRUE means messageHandler has fired it. checkAllLoadersDone
     * counts a TRUE entry as finished, and a later success for that loader is only cached.
     */
    private final Map<AdLoader, Boolean> loaderStatusMap = new HashMap<>();
    /**
     * Group delivered by the secondary-result event, or null when that event carried no group.
     * onGroupFailed reads its chain state.
     */
    protected BaseStratifyGroup secondaryStrategy;
    /**
     * Strategy started alongside this chain in startLoad. refreshBidding reads its candidate and
     * next loaders to decide whether it must keep waiting for the secondary group.
     */
    protected BaseStratifyGroup strategy;
    /**
     * Loader taken from the secondary group. It competes with this chain's best loader, and when
     * it wins it is detached from its parent group and passed to insertAsHead.
     */
    protected AdLoader currentLoader;
    /**
     * Set only by startBidding once the startTime wait ends. After that, callbacks from bidding or
     * multilevel loaders are treated as late and cached instead of changing the winner.
     */
    protected boolean loadingFinished;
    /**
     * True when the secondary group yielded no loader or there is no strategy. In that case this
     * chain's best loader wins without a comparison against currentLoader.
     */
    protected boolean secondaryEmpty;

    /**
     * Set when the secondary-result event arrives, or at once by startLoad when there is no
     * strategy. Until then the refresh paths either wait or apply fallback rules.
     */
    protected boolean secondaryReady;
    /**
     * Set once a result has been posted or an S2S material request is in flight. Refresh calls
     * after that only resync the cache pool, and handleLoadResult clears it again.
     */
    protected boolean dispatching;
    /**
     * Set by handleLoadResult after an S2S material wait ends without success. The next
     * refreshBidding then skips findBestValidLoader, so the decision falls to currentLoader or to
     * failure.
     */
    private boolean hasLoadResult;

    /**
     * Last ECPM from an update event, where -1 means none has arrived. refreshBiddingResult needs
     * a value of 0 or more before it can settle without the secondary group.
     */
    private double lastEcpm = -1;
    /**
     * Lets the loss-notice block in refreshBidding run at most once per dispatcher.
     */
    private boolean fillDone = false;
    /**
     * Keeps the early refresh in handleLoadSucceed to a single run. That refresh fires when the
     * chain becomes valid before every loader has reported.
     */
    private boolean partialRefreshTriggered = false;

    /**
     * S2S winner whose material request refreshBidding started. handleLoadFailed recognizes its
     * callback by identity.
     */
    private AdLoader s2sLoader;
    /**
     * S2S loader started by refreshBidding in fill-high-ECPM-pool mode while currentLoader won. A
     * later success for it is only cached.
     */
    private AdLoader pendingLoader;
    /**
     * Set by the delayed runnable when an S2S material request outlives startTime. After that, a
     * callback for s2sLoader can at most add a loaded loader to loaderList.
     */
    protected boolean s2sTimeout;
    /**
     * True when the chosen winner is an S2S bidding loader, which still needs its material
     * requested before the result can be posted.
     */
    private boolean biddingWinSet;

    public AdLoaderDispatcher(AdLoadConfig config) {
        super(config);
    }

    /**
     * Receives the head loader when it is a bidding or multilevel loader, or the S2S winner once
     * its material has loaded. The second argument is currentLoader from the secondary group.
     */
    protected abstract void onBiddingWin(AdLoader winner, AdLoader lastWinner);

    /**
     * A loader counts as valid for price comparison in two cases. One is an S2S bidding loader
     * that got a price and has not yet reported load or failure; the other is any loader that
     * finished and succeeded. Example: an S2S loader with a price and no callback yet is valid
     * even though loadSucceed is false.
     */
    protected boolean isLoaderValid(AdLoader loader) {
        if (loader.isBiddingMode() && loader.isBiddingModeS2s() && loader.isBiddingStatusS2sGetPriceSuccess() && !loader.hasCallBackADLoadORADFailed) {
            return true;
        }
        return loader.mHasLoadResult && loader.loadSucceed;
    }

    @Override
    public void update(Observable o, Object arg) {
        // Dispatches on the event name to one of three kinds: a plain refresh, the secondary
        // group's result, or an ECPM update. Other argument types are ignored.
        if (!(arg instanceof BaseStratifyGroup.NotifyEvent)) {
            return;
        }
        final BaseStratifyGroup.NotifyEvent update = (BaseStratifyGroup.NotifyEvent) arg;
        String eventType = update.name;
        // Plain refresh event: refresh in the mode chosen by cacheEnabled, then recheck whether
        // the unit request event should be uploaded.
        if (StringDecryptor.decrypt("").equals(eventType)) {
            StringDecryptor.decrypt("");
            if (cacheEnabled) {
                runOnUiRefresh();
            } else {
                scheduleRefresh();
            }

            onGroupFailed();
        } else if (StringDecryptor.decrypt("").equals(eventType)) {
            // Secondary result: its log is appended to this group's log, the group becomes
            // secondaryStrategy, and its loader becomes currentLoader, with secondaryEmpty telling
            // whether there was one. A refresh follows only if this chain is already valid;
            // otherwise startBidding or a loader callback refreshes later.
            final AdLoaderStratifyGroup sourceGroup = update.group;
            StringBuffer logBuffer = null;
            if (sourceGroup != null) {
                logBuffer = sourceGroup.logBuffer;
            }
            if (logBuffer != null) {
                this.logBuffer.append(StringDecryptor.decrypt(""));
                this.logBuffer.append(logBuffer);
                this.logBuffer.append(StringDecryptor.decrypt(""));
            }
            BaseStratifyGroup context = update.group;
            secondaryStrategy = context;
            secondaryReady = true;

            if (context == null) {
                secondaryEmpty = true;
            } else {
                currentLoader = context.takeLoader();
                secondaryEmpty = (currentLoader == null);
            }

            if (checkChainValid()) {
                if (cacheEnabled) {
                    runOnUiRefresh();
                } else {
                    scheduleRefresh();
                }
            } else {
                StringDecryptor.decrypt("");
            }
        } else if (StringDecryptor.decrypt("").equals(eventType)) {
            StringDecryptor.decrypt("");
            // Runs on the UI thread because onEcpmUpdated may pass a loader to insertAsHead and
            // post callbacks.
            ThreadUtils.runInUIThread(() -> onEcpmUpdated(update));
        }

    }

    @Override
    public AdLoader obtainLoader(boolean isFailedRetryMode) {
        if (fromCache) {
            AdLoader result = headLoader;
            if (result != null) {
                return result.getSucceedLoader();
            }

            if (!isFailedRetryMode) {
                return null;
            }

            result = fetchCachedLoader(false);
            if (result != null) {
                StringDecryptor.decrypt("");
                result.getPositionId();
                insertAsHead(result);
                return takeLoader();
            }
        }
        return null;
    }

    @Override
    protected void onGroupFailed() {
        if (cacheEnabled) {
            StringDecryptor.decrypt("");
            // Cache mode: upload once this chain is finished and either side is finished. The
            // chain is finished when bidding has started or every loader has reported; a side is
            // finished when there is no primary strategy or the secondary group is done.
            boolean headLoaderEnd = loadingFinished || checkAllLoadersDone();
            boolean primaryIsFail = strategy == null;
            boolean secondaryIsFail = secondaryReady && secondaryStrategy == null;
            // When a secondary group exists, its own state replaces the earlier value: it counts
            // as finished when its chain is valid or it was stopped.
            if (secondaryStrategy != null) {
                secondaryIsFail = secondaryStrategy.checkChainValid() || secondaryStrategy.stopped;
            }
            boolean isAllStrategyFinish = primaryIsFail || secondaryIsFail;
            StringDecryptor.decrypt("");
            StringDecryptor.decrypt("");
            if (headLoaderEnd && isAllStrategyFinish) {
                adWorker.uploadAdUnitRequestEvent(adCode);
                StringDecryptor.decrypt("");
            }
            return;
        }
        // Non-cache mode: with a secondary group, wait until it is ready and its chain is valid.
        // Without one, wait until either the secondary event has come or bidding has started.
        if (secondaryStrategy != null) {
            if (!secondaryReady) {
                StringDecryptor.decrypt("");
                return;
            }
            if (!secondaryStrategy.checkChainValid()) {
                StringDecryptor.decrypt("");
                return;
            }
        } else {
            if (!secondaryReady && !loadingFinished) {
                StringDecryptor.decrypt("");
                return;
            }
        }

        // With an S2S winner pending, upload now if a result is already dispatched and takeLoader
        // returns a loader. Otherwise wait until handleLoadResult has run.
        if (biddingWinSet) {
            if (dispatching && takeLoader() != null) {
                StringDecryptor.decrypt("");
                adWorker.uploadAdUnitRequestEvent(adCode);
                return;
            } else if (!hasLoadResult) {
                StringDecryptor.decrypt("");
                return;
            }
        }

        // Final gate: bidding has started or this chain is valid.
        if (!loadingFinished && !checkChainValid()) {
            StringDecryptor.decrypt("");
            return;
        }

        StringDecryptor.decrypt("");
        adWorker.uploadAdUnitRequestEvent(adCode);
    }

    @Override
    public void clearListener() {
        super.clearListener();
        if (strategy != null) {
            strategy.clearListener();
        }
        mainHandler.removeCallbacksAndMessages(null);
        messageHandler.removeCallbacksAndMessages(null);
    }

    public void scheduleRefresh() {
        // Non-cache path that posts refreshBidding to the UI thread. Callers choose between this
        // and runOnUiRefresh by cacheEnabled.
        ThreadUtils.runInUIThread(this::refreshBidding, false);
    }

    @Override
    public void startLoad() {
        loaderList.clear();
        if (strategy != null) {
            strategy.startLoad();
        } else {
            secondaryEmpty = true;
            secondaryReady = true;
        }
        if (isEmpty()) {
            resetAndRefresh();
            return;
        }
        AdLoader it = headLoader;
        StringDecryptor.decrypt("");
        StringDecryptor.decrypt(cacheEnabled ? "" : "");
        for (; it != null; it = it.getNextLoader()) {
            StringDecryptor.decrypt(it.isMultilevelMode() ? ""
                    : it.isBiddingModeS2s() ? "" : it.isBiddingMode() ? "" : "");
            StringDecryptor.decrypt("");
            it.getIndex();
            StringDecryptor.decrypt("");
            it.getPositionId();
            StringDecryptor.decrypt("");
            it.getSource().getSourceType();
            StringDecryptor.decrypt("");
            StringDecryptor.decrypt("");
            it.load();
            adWorker.addUnitRequestNum(adCode);
        }
        // 超时后无论结果如何都开始竞价
        mainHandler.postDelayed(this::startBidding, startTime);
    }

    /**
     * Non-cache decision path. It picks this chain's best valid loader, may wait for the secondary
     * group, compares against currentLoader and sends win/loss notices. It may start an S2S
     * material request; otherwise it posts AdLoadedNotifier2 and sets dispatching.
     */
    public void refreshBidding() {
        // After dispatch, a currentLoader that is not the loader takeLoader returns goes back into
        // its parent group's cache, and that worker's pool is refreshed.
        if (dispatching) {
            if (currentLoader != null) {
                AdLoader tail = takeLoader();
                if (tail == null || tail != currentLoader) {
                    AdLoaderStratifyGroup parent = currentLoader.getParentAdLoaderStratifyGroup();
                    if (parent != null) {
                        parent.putCache(cacheKey, currentLoader);
                        if (currentLoader.getTargetWorker() != null) {
                            currentLoader.getTargetWorker().refreshCacheToAdCachePool(cacheKey);
                        }
                    }
                }
            }
            return;
        }
        // Acts only once bidding has started, an S2S request has timed out, or this chain is
        // valid. Otherwise a later callback calls this method again.
        if (loadingFinished || s2sTimeout || checkChainValid()) {
            StringDecryptor.decrypt("");
            AdLoader bestLoader = null;
            // After handleLoadResult, bestLoader stays null. The decision then falls to
            // currentLoader or to failure instead of picking the loader that just ended.
            if (!hasLoadResult) {
                bestLoader = findBestValidLoader();
            }
            if (bestLoader == null) {
                StringDecryptor.decrypt("");
            } else {
                StringDecryptor.decrypt("");
                bestLoader.getPositionId();
                StringDecryptor.decrypt("");
                bestLoader.getEcpmByProperty();
            }

            AdLoader promotedFallback = null;
            boolean useFallback = false;

            // Secondary group not ready yet: the strategy state decides whether this chain's best
            // already matches what the secondary side could offer. If it does not, the method
            // returns and waits for the secondary event.
            if (!secondaryReady) {
                StringDecryptor.decrypt("");

                if (bestLoader != null && strategy != null) {
                    BaseStratifyGroup.AdStrategyState state = strategy.getStrategyState();
                    AdLoader currentPreload = state.candidate;
                    // Labeled block, so every case leaves with break best. Example: best ECPM 12
                    // against candidate 10 promotes the candidate. Best 8 against an unloaded
                    // candidate 10 with next at 6 promotes next. Best 8 against a loaded candidate
                    // 10 keeps waiting.
                    best:
                    {
                        final AdLoader highestAvailable = state.next;
                        double newEcpm = bestLoader.getEcpm();

                        if (currentPreload != null) {
                            final double currentPreloadEcpm = currentPreload.getEcpm();
                            StringDecryptor.decrypt("");
                            currentPreload.getPositionId();
                            StringDecryptor.decrypt("");
                            if (newEcpm >= currentPreloadEcpm) {
                                StringDecryptor.decrypt("");
                                promotedFallback = currentPreload;
                                useFallback = true;
                                break best;
                            }

                            // A loaded candidate priced above best means waiting. An unloaded
                            // candidate with nothing after it lets best go ahead with no reference
                            // loader.
                            if (currentPreload.loadSucceed) {
                                break best;
                            } else if (highestAvailable == null) {
                                StringDecryptor.decrypt("");
                                promotedFallback = null;
                                useFallback = true;
                                break best;
                            }

                            final double highestAvailableEcpm = highestAvailable.getEcpm();

                            StringDecryptor.decrypt("");
                            highestAvailable.getPositionId();
                            StringDecryptor.decrypt("");

                            if (newEcpm >= highestAvailableEcpm) {
                                StringDecryptor.decrypt("");
                                promotedFallback = highestAvailable;
                                useFallback = true;
                                break best;
                            }
                            break best;
                        }

                        // No candidate: go ahead only if best reaches the next loader's ECPM.
                        if (highestAvailable == null) {
                            break best;
                        }

                        final double highestAvailableEcpm = highestAvailable.getEcpm();

                        StringDecryptor.decrypt("");
                        highestAvailable.getPositionId();
                        StringDecryptor.decrypt("");
                        if (newEcpm >= highestAvailableEcpm) {
                            StringDecryptor.decrypt("");
                            promotedFallback = highestAvailable;
                            useFallback = true;
                            break best;
                        }
                    }
                }
                // Reaching here without a fallback means the secondary side could still win, so
                // the round waits.
                if (!useFallback) {
                    return;
                }
            }

            if (bestLoader != null) {
                StringDecryptor.decrypt("");
                // permitted is true outside fill-high-ECPM-pool mode. Inside that mode it becomes
                // true only when there is no limit or best reaches the limit.
                boolean permitted = !adWorker.isFillHighEcpmPoolMode();
                boolean fillHighEcpmPoolMode = adWorker.isFillHighEcpmPoolMode();
                final Double limit = adWorker.getBidLimitEcpmWhenFillHighEcpmPoolMode();
                if (fillHighEcpmPoolMode) {
                    // Below the limit, every bidding loader from best onward gets a loss notice
                    // against best: S2S loaders always, others only if loaded.
                    // destroyCurrent(false) then runs and currentLoader becomes the head. Example:
                    // limit 20 with best at 15 takes this branch.
                    if (limit != null && bestLoader.getEcpmByProperty() < limit) {
                        StringBuilder sb = new StringBuilder();
                        StringHelper.appendPair(sb, groupName, "ypio3I2E3YmM07y50YOyHtGbq9KWhNCJllFRVFdfQ1QW");
                        StringHelper.appendPair(sb, bestLoader.positionId, "DVZVSFsT3p+n37W707iKEw==");
                        sb.append(adWorker.getBidLimitEcpmWhenFillHighEcpmPoolMode())
                                .append(StringDecryptor.decrypt("")).toString();
                        for (AdLoader loader = bestLoader; loader != null; loader = loader.getNextLoader()) {
                            if (loader.isBiddingMode()) {
                                if (loader.isBiddingModeS2s()) {
                                    loader.biddingECPMLoss(bestLoader);
                                } else if (loader.mHasLoadResult && loader.loadSucceed) {
                                    loader.biddingECPMLoss(bestLoader);
                                }
                            }
                        }
                        destroyCurrent(false);

                        // With biddingWinSet cleared, the S2S material step further down is
                        // skipped.
                        fromCache = true;
                        biddingWinSet = false;
                        if (currentLoader != null) {
                            AdLoaderStratifyGroup parent = currentLoader.getParentAdLoaderStratifyGroup();
                            if (parent != null) {
                                logBuffer.append(StringDecryptor.decrypt(""));
                                parent.detachLoader(currentLoader, false);
                            }
                            insertAsHead(currentLoader);
                        }
                    } else {
                        StringBuilder sb1 = new StringBuilder();
                        StringHelper.appendPair(sb1, groupName,
                                "ypio3I2E3YmM07y50YOyHtGbq9KWhNCJllFRVFdfQ1QWfXVjddSIgcizit2SlNyKvd+1u9O4ityEqg==");
                        sb1.append(adWorker.getBidLimitEcpmWhenFillHighEcpmPoolMode()).toString();
                        permitted = true;
                    }
                }

                if (permitted) {
                    // useFallback is false here only when secondaryReady was true, so this branch
                    // compares against currentLoader from a non-empty secondary group.
                    if (!useFallback && (!secondaryReady || !secondaryEmpty)) {
                        StringDecryptor.decrypt("");
                        bestLoader.getEcpmByProperty();
                        StringDecryptor.decrypt("");
                        currentLoader.getEcpmByProperty();
                        // Ties go to best. The price passed to biddingECPMWin is this chain's
                        // next-highest loader when it beats currentLoader, otherwise
                        // currentLoader. Example: best 10 and current 8 pass the other loader if
                        // it is at 9, or currentLoader if it is at 7.
                        if (bestLoader.getEcpmByProperty() >= currentLoader.getEcpmByProperty()) {
                            StringDecryptor.decrypt("");
                            AdLoader higher = findHigherEcpmLoader(bestLoader);
                            bestLoader.biddingECPMWin(
                                    higher == null || !(higher.getEcpmByProperty() > currentLoader.getEcpmByProperty())
                                            ? currentLoader
                                            : higher);

                            if (bestLoader.isBiddingMode() && bestLoader.isBiddingModeS2s()) {
                                biddingWinSet = true;
                            }
                            insertAsHead(bestLoader);
                        } else {
                            // currentLoader wins. In fill-high-ECPM-pool mode, a best at or above
                            // the limit is still detached and told it won with no reference
                            // loader. An unloaded S2S best then starts its material request under
                            // a startTime timeout, while a loaded non-S2S best is cached right
                            // away.
                            StringDecryptor.decrypt("");
                            fromCache = true;
                            if (adWorker.isFillHighEcpmPoolMode()) {
                                final Double bidLimit = adWorker.getBidLimitEcpmWhenFillHighEcpmPoolMode();
                                if (bidLimit != null && bestLoader.getEcpm() >= adWorker.getBidLimitEcpmWhenFillHighEcpmPoolMode()) {
                                    StringBuilder sb1 = new StringBuilder();
                                    StringHelper.appendPair(sb1, groupName,
                                            "ypio3I2E34u305SM06m81YKgdnV9ftKDgda4jNaSiteMtt+rsNWzisKPrA==");
                                    sb1.append(adWorker.getBidLimitEcpmWhenFillHighEcpmPoolMode()).toString();
                                    logBuffer.append(StringDecryptor.decrypt(""));
                                    detachLoader(bestLoader, false);
                                    bestLoader.biddingECPMWin(null);

                                    if (bestLoader.isBiddingModeS2s()) {
                                        if (!bestLoader.loadSucceed) {
                                            // dispatching is set before the request starts, so
                                            // refreshes during the request only sync the pool. The
                                            // timeout runs handleLoadResult, which clears
                                            // dispatching.
                                            dispatching = true;
                                            pendingLoader = bestLoader;
                                            AdLoader final_bestLoader = bestLoader;
                                            mainHandler.postDelayed(() -> {
                                                s2sTimeout = true;
                                                StringDecryptor.decrypt("");
                                                handleLoadResult(final_bestLoader);
                                            }, startTime);
                                            ((S2sBiddingAdLoader) bestLoader).startRequest();
                                        }
                                    } else {
                                        if (bestLoader.loadSucceed) {
                                            StringDecryptor.decrypt("");
                                            putCache(cacheKey, bestLoader);
                                            recordLoadSuccess(bestLoader);
                                        }
                                    }

                                }
                            }

                            if (currentLoader != null) {
                                AdLoaderStratifyGroup parent = currentLoader.getParentAdLoaderStratifyGroup();
                                if (parent != null) {
                                    logBuffer.append(StringDecryptor.decrypt(""));
                                    parent.detachLoader(currentLoader, false);
                                }
                            }
                            insertAsHead(currentLoader);
                        }
                    } else {
                        // Fallback or empty secondary side: best wins outright. The reference
                        // price is the promoted strategy loader when it has a result and beats
                        // this chain's next-highest (or there is none). Otherwise it is the
                        // next-highest, which may be null.
                        if (useFallback) {
                            StringDecryptor.decrypt("");
                        }
                        if (secondaryReady && secondaryEmpty) {
                            StringDecryptor.decrypt("");
                        }

                        AdLoader higher = findHigherEcpmLoader(bestLoader);
                        bestLoader.biddingECPMWin(
                                promotedFallback != null && promotedFallback.mHasLoadResult && (higher == null || promotedFallback.getEcpmByProperty() > higher.getEcpmByProperty())
                                        ? promotedFallback
                                        : higher);

                        if (bestLoader.isBiddingMode() && bestLoader.isBiddingModeS2s()) {
                            biddingWinSet = true;
                        }
                        insertAsHead(bestLoader);
                    }
                }
            } else {
                // No valid loader in this chain. With an empty secondary side the round ends here:
                // AdLoadedCallback is posted (with loading set) if takeLoader still returns a
                // loader, otherwise AdFailedNotifier2. With a non-empty secondary side,
                // currentLoader becomes the head.
                StringDecryptor.decrypt("");
                if (secondaryEmpty) {
                    onGroupFailed();
                    tryShareCachePool(null);

                    if (takeLoader() != null) {
                        loading = true;
                        StringDecryptor.decrypt("");
                        ThreadUtils.runInUIThread(new AdLoadedCallback(AdLoaderDispatcher.this));
                    } else {
                        StringDecryptor.decrypt("");
                        StringDecryptor.decrypt("");
                        ThreadUtils.runInUIThread(new AdFailedNotifier2(AdLoaderDispatcher.this));
                    }

                    dispatching = true;
                    if (adWorker != null) {
                        adWorker.refreshCacheToAdCachePool(cacheKey);
                    }
                    return;
                } else {
                    StringDecryptor.decrypt("");
                    fromCache = true;

                    if (currentLoader != null) {
                        AdLoaderStratifyGroup parent = currentLoader.getParentAdLoaderStratifyGroup();
                        if (parent != null) {
                            logBuffer.append(StringDecryptor.decrypt(""));
                            parent.detachLoader(currentLoader, false);
                        }
                    }
                    insertAsHead(currentLoader);
                }
            }

            // Runs once, and only in fromCache mode, because getSucceedLoaderConsiderS2S returns
            // null otherwise. Every bidding loader other than the winner gets a loss notice,
            // destroyCurrent(false) runs, and the winner is passed to insertAsHead.
            if (!fillDone) {
                StringDecryptor.decrypt("");
                if (headLoader != null) {
                    AdLoader finalWinner = getSucceedLoaderConsiderS2S();
                    if (finalWinner != null) {
                        // let others biddingECPMLoss
                        AdLoader loser = headLoader;
                        // headLoader was checked for null above, so the first pass is safe to
                        // enter; the continue advances past the winner before the while test.
                        do {
                            if (loser == finalWinner) {
                                loser = loser.getNextLoader();
                                continue;
                            }

                            if (loser.isBiddingMode()) {
                                if (loser.isBiddingModeS2s()) {
                                    loser.biddingECPMLoss(finalWinner);
                                } else if (loser.mHasLoadResult && loser.loadSucceed) {
                                    loser.biddingECPMLoss(finalWinner);
                                }
                            }
                            loser = loser.getNextLoader();
                        } while (loser != null);

                        destroyCurrent(false);
                        insertAsHead(finalWinner);

                        StringDecryptor.decrypt("");
                        fillDone = true;
                    }
                }
            }

            // An S2S winner with no material yet: start its request and return. The result comes
            // back through handleLoadFailed, or the timeout calls handleLoadResult, which clears
            // dispatching and triggers another refreshBidding.
            if (biddingWinSet) {
                StringDecryptor.decrypt("");
                AdLoader finalWinner2 = getSucceedLoaderConsiderS2S();
                if (finalWinner2 == null && !fromCache) {
                    StringDecryptor.decrypt("");
                }
                if (finalWinner2 instanceof S2sBiddingAdLoader) {
                    if (finalWinner2.isBiddingMode() && finalWinner2.isBiddingModeS2s() && !finalWinner2.loadSucceed) {
                        StringDecryptor.decrypt("");
                        s2sLoader = finalWinner2;
                        dispatching = true;
                        mainHandler.postDelayed(() -> {
                            s2sTimeout = true;
                            StringDecryptor.decrypt("");
                            handleLoadResult(s2sLoader);
                        }, startTime);
                        ((S2sBiddingAdLoader) s2sLoader).startRequest();
                        s2sLoader.mStatisticsAdBean
                                .setS2sStartRequestMaterialTime(SystemClock.uptimeMillis());
                        return;
                    }
                }
            }

            // Normal completion: bidding-win callback for the head, reporting check, cache pool
            // sharing, then AdLoadedNotifier2 is posted and dispatching is set.
            AdLoader adLoader = takeLoader();
            if (adLoader != null && (adLoader.isBiddingMode() || adLoader.isMultilevelMode())) {
                onBiddingWin(adLoader, currentLoader);
            }

            onGroupFailed();
            if (adLoader != null) {
                StringDecryptor.decrypt("");
                adLoader.getSceneAdId();
                StringDecryptor.decrypt("");
                adLoader.getPositionId();
                StringDecryptor.decrypt("");
                adLoader.getEcpmByProperty();
                StringDecryptor.decrypt("");
            }
            StringDecryptor.decrypt("");
            StringDecryptor.decrypt("");
            tryShareCachePool(adLoader);

            adLoader = takeLoader();
            if (adLoader != null) {
                StringDecryptor.decrypt("");
                adLoader.getSceneAdId();
                StringDecryptor.decrypt("");
                adLoader.getPositionId();
                StringDecryptor.decrypt("");
                adLoader.getEcpmByProperty();
                StringDecryptor.decrypt("");
            }
            StringDecryptor.decrypt("");
            ThreadUtils.runInUIThread(new AdLoadedNotifier2(this));
            dispatching = true;

            if (adWorker != null) {
                adWorker.refreshCacheToAdCachePool(cacheKey);
            }
        } else {
            StringDecryptor.decrypt("");
        }
    }

    public AdLoader getSucceedLoaderConsiderS2S() {
        // Returns null unless fromCache is set; otherwise it delegates to the head loader's method
        // of the same name.
        if (fromCache) {
            AdLoader result = headLoader;
            if (result != null) {
                return result.getSucceedLoaderConsiderS2S();
            }
        }
        return null;
    }

    public void runOnUiRefresh() {
        // Cache-mode counterpart of scheduleRefresh: posts refreshBiddingResult to the UI thread.
        ThreadUtils.runInUIThread(this::refreshBiddingResult, false);
    }

    public void refreshBiddingResult() {
        // Cache-mode decision path. Unlike refreshBidding, it starts no S2S material request; it
        // only records s2sLoader and hands off to notifyAdReady.
        if (dispatching) {
            StringDecryptor.decrypt("");
            if (adWorker != null) {
                adWorker.refreshCacheToAdCachePool(cacheKey);
            }
            return;
        }
        // Waits until bidding has started or this chain is valid.
        if (!loadingFinished && !checkChainValid()) {
            StringDecryptor.decrypt("");
        } else {
            StringDecryptor.decrypt("");
            AdLoader bestLoader = findBestValidLoader();
            AdLoader bestSucceededLoader = findBestSucceededLoader();
            if (bestSucceededLoader == null) {
                StringDecryptor.decrypt("");
            } else {
                StringDecryptor.decrypt("");
                bestSucceededLoader.getPositionId();
                StringDecryptor.decrypt("");
                bestSucceededLoader.getEcpmByProperty();
            }
            boolean bestgo = false;
            boolean currentgo = false;
            // Without the secondary group, settle only when an ECPM update has arrived and the
            // best succeeded loader reaches it. Example: lastEcpm 5 with best 7 goes ahead.
            // lastEcpm -1 (no update yet) or best 4 returns and waits.
            if (!secondaryReady) {
                StringDecryptor.decrypt("");

                if (lastEcpm >= 0 && bestSucceededLoader != null && bestSucceededLoader.getEcpmByProperty() >= lastEcpm) {
                    StringHelper.combine("b1pSXF9dX9WKiciivH1VQ1Vr",
                            "cBPTnJHXgr7XjqfXjrjTgrrXs6fIi7Xeg7LfqrfQsbPShbh2W0BebQ==",
                            "cNyKtHRaXFRaWErVuajTurXXmKnFsKo=");
                    bestgo = true;
                }
                if (!bestgo) {
                    StringDecryptor.decrypt("");
                    return;
                }
            } else {
                // With the secondary side ready, currentLoader wins at once only when it is
                // strictly above this chain's best valid loader. A tie leaves the decision to the
                // later comparison.
                final boolean staticBidding = bestLoader != null && !secondaryEmpty &&
                        currentLoader.getEcpm() > bestLoader.getEcpmByProperty();
                currentgo = staticBidding;
                if (currentgo) {
                    StringDecryptor.decrypt("");
                    currentLoader.getEcpm();
                    StringDecryptor.decrypt("");
                    bestLoader.getEcpmByProperty();
                    StringDecryptor.decrypt("");
                } else if (bestLoader == null) {
                    StringDecryptor.decrypt("");
                }
            }

            if (currentgo) {
                StringDecryptor.decrypt("");
                currentLoader.getEcpm();
                StringDecryptor.decrypt("");
                bestLoader.getEcpmByProperty();
                StringDecryptor.decrypt("");

                fromCache = true;
                AdLoaderStratifyGroup parent = currentLoader.getParentAdLoaderStratifyGroup();
                if (parent != null) {
                    logBuffer.append(StringDecryptor.decrypt(""));
                    parent.detachLoader(currentLoader, false);
                }
                insertAsHead(currentLoader);
            } else if (bestgo) {
                if (bestSucceededLoader.isBiddingMode() && bestSucceededLoader.isBiddingModeS2s()) {
                    biddingWinSet = true;
                }
                insertAsHead(bestSucceededLoader);
            } else {
                // No early winner: wait until every loader has reported. Then take the best
                // succeeded loader outright when the secondary side is empty, or compare it with
                // currentLoader, with ties going to best.
                if (!checkAllLoadersDone()) {
                    StringDecryptor.decrypt("");
                    return;
                }
                if (bestSucceededLoader != null) {
                    StringDecryptor.decrypt("");
                    if (secondaryReady && secondaryEmpty) {
                        StringDecryptor.decrypt("");
                        if (bestSucceededLoader.isBiddingMode() && bestSucceededLoader.isBiddingModeS2s()) {
                            biddingWinSet = true;
                        }
                        insertAsHead(bestSucceededLoader);

                    } else {
                        StringDecryptor.decrypt("");
                        bestSucceededLoader.getEcpmByProperty();
                        StringDecryptor.decrypt("");
                        currentLoader.getEcpmByProperty();
                        if (bestSucceededLoader.getEcpmByProperty() >= currentLoader.getEcpmByProperty()) {
                            StringDecryptor.decrypt("");

                            if (bestSucceededLoader.isBiddingMode() && bestSucceededLoader.isBiddingModeS2s()) {
                                biddingWinSet = true;
                            }
                            insertAsHead(bestSucceededLoader);
                        } else {
                            StringDecryptor.decrypt("");
                            fromCache = true;
                            if (currentLoader != null) {
                                AdLoaderStratifyGroup parent = currentLoader.getParentAdLoaderStratifyGroup();
                                if (parent != null) {
                                    logBuffer.append(StringDecryptor.decrypt(""));
                                    parent.detachLoader(currentLoader, false);
                                }
                            }
                            insertAsHead(currentLoader);
                        }
                    }
                } else {
                    // Nothing succeeded here. With an empty secondary side, post
                    // AdLoadedDebugNotifier or AdFailedNotifier and end; otherwise currentLoader
                    // becomes the head.
                    StringDecryptor.decrypt("");
                    if (secondaryEmpty) {
                        onGroupFailed();
                        tryShareCachePool(null);

                        if (takeLoader() != null) {
                            StringDecryptor.decrypt("");
                            ThreadUtils.runInUIThread(new AdLoadedDebugNotifier(this));
                        } else {
                            StringDecryptor.decrypt("");
                            StringDecryptor.decrypt("");
                            ThreadUtils.runInUIThread(new AdFailedNotifier(this));
                        }

                        dispatching = true;
                        if (adWorker != null) {
                            adWorker.refreshCacheToAdCachePool(cacheKey);
                        }
                        return;
                    } else {
                        StringDecryptor.decrypt("");
                        fromCache = true;
                        if (currentLoader != null) {
                            AdLoaderStratifyGroup parent = currentLoader.getParentAdLoaderStratifyGroup();
                            if (parent != null) {
                                logBuffer.append(StringDecryptor.decrypt(""));
                                parent.detachLoader(currentLoader, false);
                            }
                        }
                        insertAsHead(currentLoader);
                    }
                }
            }

            // Only records the S2S winner; handleLoadFailed matches later callbacks against
            // s2sLoader.
            if (biddingWinSet) {
                AdLoader finalWinner = getSucceedLoaderConsiderS2S();
                if (finalWinner instanceof S2sBiddingAdLoader) {
                    if (finalWinner.isBiddingMode() && finalWinner.isBiddingModeS2s()) {
                        s2sLoader = finalWinner;
                    }
                }
            }

            notifyAdReady();
        }
    }

    // 返回除 excluded 之外价格更高的加载器；S2S 竞价加载器一旦满足条件立即返回
    private AdLoader findHigherEcpmLoader(AdLoader excluded) {
        // Loaders with a null price never become the candidate. Example: B loaded at 9 followed by
        // S2S D priced 10 returns D at once, because 10 beats 9. If C loaded at 11 came instead of
        // D, C would replace B as the candidate.
        if (headLoader == null) {
            return null;
        }
        AdLoader bestLoader = null;
        for (AdLoader it = headLoader; it != null; it = it.getNextLoader()) {
            if (it == excluded) {
                continue;
            }
            if (it.isBiddingMode() && it.isBiddingModeS2s()) {
                if (bestLoader == null && it.curADSourceEcpmPrice != null) {
                    return it;
                }
                Double price = it.curADSourceEcpmPrice;
                if (price != null && price > bestLoader.curADSourceEcpmPrice) {
                    return it;
                }
            }
            if (it.mHasLoadResult && it.loadSucceed) {
                if (bestLoader != null || it.curADSourceEcpmPrice == null) {
                    Double price = it.curADSourceEcpmPrice;
                    if (price == null || !(price > bestLoader.curADSourceEcpmPrice)) {
                        continue;
                    }
                }
                bestLoader = it;
            }
        }
        return bestLoader;
    }

    /**
     * Returns the highest curADSourceEcpmPrice among valid loaders, skipping null prices and
     * keeping the earlier loader on ties. Unlike findBestSucceededLoader, an S2S loader with only
     * a price counts. Example: A at 5 valid, B at 8 failed and C at 6 valid returns C.
     */
    private AdLoader findBestValidLoader() {
        if (headLoader == null) {
            return null;
        }
        AdLoader it = headLoader;
        AdLoader bestLoader = null;

        do {
            if (isLoaderValid(it)) {
                if (bestLoader == null && it.curADSourceEcpmPrice != null) {
                    bestLoader = it;
                } else {
                    if (it.curADSourceEcpmPrice != null && it.curADSourceEcpmPrice > bestLoader.curADSourceEcpmPrice) {
                        bestLoader = it;
                    }
                }
            }

            it = it.getNextLoader();
        } while (it != null);
        return bestLoader;
    }

    /**
     * Clears fromCache so the next refresh treats this chain as having no winner, then refreshes
     * in the current mode.
     */
    protected void resetAndRefresh() {
        fromCache = false;
        if (cacheEnabled) {
            runOnUiRefresh();
        } else {
            scheduleRefresh();
        }
    }

    /**
     * Ends an S2S material wait, by timeout or failure. The loader goes through
     * detachLoader(loader, true), dispatching is reopened, and hasLoadResult makes the next
     * refreshBidding ignore this chain's valid loaders.
     */
    private void handleLoadResult(AdLoader loader) {
        if (loader != null) {
            logBuffer.append(StringDecryptor.decrypt(""));
            detachLoader(loader, true);
        }
        dispatching = false;
        fromCache = false;
        hasLoadResult = true;
        if (cacheEnabled) {
            runOnUiRefresh();
        } else {
            scheduleRefresh();
        }
    }

    /**
     * Cache-mode handler for every loader callback, success or failure; onLoaderSucceed and
     * onLoaderFailed both call it.
     */
    protected void handleLoadSucceed(AdLoader loader) {
        if (isEmpty()) {
            return;
        }
        // TRUE here means messageHandler already timed out this loader's material request.
        Boolean s2sResult = loaderStatusMap.get(loader);
        if (loader.loadSucceed) {
            boolean lateResult;
            if (loader.isBiddingModeS2s() && Boolean.TRUE.equals(s2sResult)) {
                loaderStatusMap.remove(loader);
                lateResult = true;
            } else if (!loader.isBiddingMode() && !loader.isMultilevelMode() || !loadingFinished) {
                lateResult = false;
            } else {
                lateResult = true;
            }
            if (lateResult) {
                StringDecryptor.decrypt("");
                loader.getPositionId();
                logBuffer.append(StringDecryptor.decrypt(""));
                detachLoader(loader, true);
                putCache(cacheKey, loader);
                if (dispatching) {
                    if (adWorker != null) {
                        adWorker.refreshCacheToAdCachePool(cacheKey);
                    }
                }
                return;
            }
        }
        // After startBidding, a priced S2S loader that never started its material request is
        // reported with code 500 and otherwise ignored.
        if (loadingFinished) {
            if (loader.isBiddingModeS2s() && loader.isBiddingStatusS2sGetPriceSuccess() && !loaderStatusMap.containsKey(loader)) {
                long presentUptimeMillis = SystemClock.uptimeMillis();
                loader.getStatisticsAdBean().setFinishRequestTime(presentUptimeMillis);
                if (loader.isBiddingModeS2s()) {
                    loader.getStatisticsAdBean().setS2sRequestPriceTime(presentUptimeMillis);
                }
                StringDecryptor.decrypt("");
                AdStatisticsReporter.reportAdRequest(loader.getStatisticsAdBean(), 500,
                        StringDecryptor.decrypt(""));
            } else {
                StringDecryptor.decrypt("");
            }
            return;
        }
        // The chain became valid: cancel the pending startBidding and, only once, refresh early
        // while some loaders are still outstanding.
        if (checkChainValid()) {
            mainHandler.removeCallbacksAndMessages(null);
            if (!partialRefreshTriggered && !checkAllLoadersDone()) {
                partialRefreshTriggered = true;
                StringDecryptor.decrypt("");
                runOnUiRefresh();
            }
        }
        // The map entry marks the request as started. It also lets this loader's follow-up
        // callback pass this block and reach the result handling below.
        if (!loaderStatusMap.containsKey(loader) && loader instanceof S2sBiddingAdLoader && loader.isBiddingMode()
                && loader.isBiddingModeS2s() && !loader.loadSucceed && !loader.hasCallBackADLoadORADFailed) {
            // 先请求 S2S 素材，超时由 messageHandler 标记
            loaderStatusMap.put(loader, Boolean.FALSE);
            Message message = Message.obtain(messageHandler, 1, loader);
            messageHandler.sendMessageDelayed(message, startTime);
            StringDecryptor.decrypt("");
            loader.getSceneAdId();
            StringDecryptor.decrypt("");
            loader.getPositionId();
            StringDecryptor.decrypt("");
            ((S2sBiddingAdLoader) loader).startRequest();
            loader.mStatisticsAdBean.setS2sStartRequestMaterialTime(SystemClock.uptimeMillis());
            return;
        }
        StringDecryptor.decrypt("");
        loader.getSceneAdId();
        StringDecryptor.decrypt("");
        loader.getPositionId();
        StringDecryptor.decrypt("");
        // This loader's outcome is now known, so its material timeout and map entry are dropped.
        messageHandler.removeMessages(1, loader);
        loaderStatusMap.remove(loader);
        // Valid loader: a success is recorded, detached and cached. The best succeeded loader is
        // then adopted by this group and, unless already dispatched, moved to the head. Once every
        // loader has reported, the startBidding timeout is dropped and the result refreshed.
        if (isLoaderValid(loader)) {
            if (loader.loadSucceed) {
                recordLoadSuccess(loader);
                logBuffer.append(StringDecryptor.decrypt(""));
                detachLoader(loader, false);
                putCache(cacheKey, loader);
                logBuffer.append(StringDecryptor.decrypt(""));
                onLoaderCached(loader);
            }
            AdLoader bestLoader = findBestSucceededLoader();
            if (bestLoader != null) {
                bestLoader.setParentAdLoaderStratifyGroup(this);
                StringDecryptor.decrypt("");
                bestLoader.getPositionId();
                StringDecryptor.decrypt("");
                bestLoader.getEcpmByProperty();
                if (!dispatching) {
                    logBuffer.append(StringDecryptor.decrypt(""));
                    detachLoader(bestLoader, false);
                    insertAsHead(bestLoader);
                }
            }
            if (checkAllLoadersDone()) {
                mainHandler.removeCallbacksAndMessages(null);
                if (bestLoader != null) {
                    fromCache = true;
                    String summary = groupName + bestLoader.getPositionId() + StringDecryptor.decrypt("")
                            + bestLoader.getSource().getSourceType()
                            + StringDecryptor.decrypt("")
                            + bestLoader.getParentAdLoaderStratifyGroup();
                }
                runOnUiRefresh();
            } else {
                StringDecryptor.decrypt("");
            }
            return;
        }
        // Invalid loader, but every loader has reported and something succeeded: refresh now.
        if (checkAllLoadersDone() && findBestSucceededLoader() != null) {
            mainHandler.removeCallbacksAndMessages(null);
            fromCache = true;
            runOnUiRefresh();
            return;
        }
        // Scans at most 25 loaders and stops at the first one still loading or succeeded. Reaching
        // the end, or 25 failures in a row, means nothing can win, so the chain is destroyed and
        // reset. Example: three loaders that all failed set canGotoFinish.
        AdLoader it = headLoader;
        int detection = 25;
        boolean canGotoFinish = false;
        while (true) {
            if (it == null || detection <= 0) {
                if (detection == 0 && LogUtils.isLogEnable()) {
                    StringDecryptor.decrypt("");
                    new Throwable();
                }
                canGotoFinish = true;
                break;
            }
            if (!it.mHasLoadResult || it.loadSucceed) {
                break;
            }
            detection--;
            it = it.getNextLoader();
        }
        if (canGotoFinish) {
            mainHandler.removeCallbacksAndMessages(null);
            StringDecryptor.decrypt("");
            destroyCurrent(true);
            resetAndRefresh();
        }
    }

    /**
     * Non-cache handler for every loader callback, success or failure. Unlike handleLoadSucceed,
     * it starts no S2S material request per callback.
     */
    protected void handleLoadFailed(AdLoader loader) {
        if (isEmpty()) {
            return;
        }

        // Callback for the S2S winner whose material was requested. If its timeout already fired,
        // a loaded result only joins loaderList. Otherwise the timeout is cancelled: success
        // completes the round like refreshBidding's normal ending, and failure goes through
        // handleLoadResult and then continues with the checks below.
        if (s2sLoader != null && loader == s2sLoader) {
            if (s2sTimeout) {
                StringDecryptor.decrypt("");
                if (loader.isBiddingMode() && loader.isBiddingModeS2s() && loader.loadSucceed) {
                    loaderList.add(loader);
                }
                return;
            }
            if (loader.isBiddingMode() && loader.isBiddingModeS2s()) {
                mainHandler.removeCallbacksAndMessages(null);
                if (loader.loadSucceed) {
                    recordLoadSuccess(loader);
                    onBiddingWin(loader, currentLoader);

                    AdLoader tail = takeLoader();
                    if (tail != null) {
                        StringDecryptor.decrypt("");
                        tail.getSceneAdId();
                        StringDecryptor.decrypt("");
                        tail.getPositionId();
                        StringDecryptor.decrypt("");
                        tail.getEcpmByProperty();
                        StringDecryptor.decrypt("");
                    }
                    StringDecryptor.decrypt("");
                    StringDecryptor.decrypt("");
                    tryShareCachePool(tail);

                    tail = takeLoader();
                    if (tail != null) {
                        StringDecryptor.decrypt("");
                        tail.getSceneAdId();
                        StringDecryptor.decrypt("");
                        tail.getPositionId();
                        StringDecryptor.decrypt("");
                        tail.getEcpmByProperty();
                        StringDecryptor.decrypt("");
                    }
                    StringDecryptor.decrypt("");
                    ThreadUtils.runInUIThread(new AdLoadedNotifier2(this));
                    dispatching = true;
                    if (adWorker != null) {
                        adWorker.refreshCacheToAdCachePool(cacheKey);
                    }
                    return;
                } else {
                    StringDecryptor.decrypt("");
                    s2sLoader.getPositionId();
                    StringDecryptor.decrypt("");
                    s2sLoader.getPositionId();
                }
                handleLoadResult(s2sLoader);
            }
        }

        // S2S loader started in fill-high-ECPM-pool mode: a success is cached and its timeout
        // cancelled. In either case this callback changes nothing else.
        if (pendingLoader != null && loader == pendingLoader) {
            if (loader.loadSucceed) {
                mainHandler.removeCallbacksAndMessages(null);
                putCache(cacheKey, loader);
                pendingLoader = null;
                StringDecryptor.decrypt("");
            } else {
                StringDecryptor.decrypt("");
            }
            return;
        }
        // After startBidding, this only records statistics for a priced S2S loader that has no
        // result, then syncs the cache pool.
        if (loadingFinished) {
            if (loader.isBiddingModeS2s() && loader.isBiddingStatusS2sGetPriceSuccess()
                    && !loader.mHasLoadResult) {
                long presentUptimeMillis = SystemClock.uptimeMillis();
                loader.getStatisticsAdBean().setFinishRequestTime(presentUptimeMillis);
                if (loader.isBiddingModeS2s()) {
                    loader.getStatisticsAdBean().setS2sRequestPriceTime(presentUptimeMillis);
                }
                StringDecryptor.decrypt("");
                AdStatisticsReporter.reportAdRequest(loader.getStatisticsAdBean(),
                        500, StringDecryptor.decrypt(""));

            } else {
                StringDecryptor.decrypt("");
            }
            notifyLoadComplete();
            return;
        }

        // Valid loader: move the best valid loader to the head. Once the chain is valid, cancel
        // startBidding and refresh with fromCache set.
        if (isLoaderValid(loader)) {
            if (loader.loadSucceed) {
                recordLoadSuccess(loader);
            }

            AdLoader bestLoader = findBestValidLoader();
            if (bestLoader != null) {
                StringDecryptor.decrypt("");
                logBuffer.append(StringDecryptor.decrypt(""));
                detachLoader(bestLoader, false);
                insertAsHead(bestLoader);
            }

            if (checkChainValid()) {
                mainHandler.removeCallbacksAndMessages(null);
                if (bestLoader != null) {
                    fromCache = true;
                    bestLoader.getPositionId();
                    StringDecryptor.decrypt("");
                    bestLoader.getSource().getSourceType();
                }
                scheduleRefresh();
            } else {
                StringDecryptor.decrypt("");
            }
        } else {
            // Dead-end scan like the one in handleLoadSucceed, but with no 25-loader cap. A priced
            // S2S loader also stops it.
            if (checkChainValid() && findBestValidLoader() != null) {
                mainHandler.removeCallbacksAndMessages(null);
                fromCache = true;
                scheduleRefresh();
            } else {
                AdLoader it = headLoader;
                boolean canGotoFinish = false;

                while (true) {
                    if (it == null) {
                        canGotoFinish = true;
                        break;
                    }
                    if (it.isBiddingMode() && it.isBiddingModeS2s() && it.isBiddingStatusS2sGetPriceSuccess()
                            || !it.mHasLoadResult || it.loadSucceed) {
                        break;
                    }
                    it = it.getNextLoader();
                }
                if (canGotoFinish) {
                    mainHandler.removeCallbacksAndMessages(null);
                    StringDecryptor.decrypt("");
                    destroyCurrent(true);
                    resetAndRefresh();
                }
            }
        }

    }

    /**
     * Called by the startTime timeout posted in startLoad. fromCache records whether this chain
     * has any candidate: a succeeded loader in cache mode, or a valid one (where an S2S price
     * counts) otherwise.
     */
    public void startBidding() {
        loadingFinished = true;

        StringDecryptor.decrypt("");
        if (cacheEnabled) {
            fromCache = findBestSucceededLoader() != null;
            runOnUiRefresh();
        } else {
            fromCache = findBestValidLoader() != null;
            scheduleRefresh();
        }
    }

    @Override
    @SuppressLint("DefaultLocale")
    protected void onLoaderSucceed(AdLoader loader) {
        String.format(StringDecryptor.decrypt(""),
                groupName, loader.getIndex(), loader.curADSourceEcpmPrice, loader.getPositionId(),
                loader.getSource().getSourceType());
        logBuffer.append(StringDecryptor.decrypt("")).append(loader.getPositionId())
                .append(StringDecryptor.decrypt("")).append(loader.getWeightL())
                .append(StringDecryptor.decrypt(""));

        if (cacheEnabled) {
            handleLoadSucceed(loader);
        } else {
            handleLoadFailed(loader);
        }
        onGroupFailed();
    }

    @Override
    protected void onLoaderFailed(AdLoader loader) {
        StringDecryptor.decrypt("");
        loader.getIndex();
        StringDecryptor.decrypt("");
        loader.getPositionId();
        StringDecryptor.decrypt("");

        logBuffer.append(StringDecryptor.decrypt("")).append(loader.getPositionId()).
                append(StringDecryptor.decrypt("")).append(loader.getWeightL()).
                append(StringDecryptor.decrypt(""));

        if (cacheEnabled) {
            handleLoadSucceed(loader);
        } else {
            handleLoadFailed(loader);
        }
        onGroupFailed();
    }

    /**
     * Stores the ECPM for refreshBiddingResult. It settles the round itself only when nothing is
     * dispatched, bidding has not started and every loader has reported. The best succeeded loader
     * must also be at or above a non-negative ECPM. Example: update 6 with best 8 moves best to
     * the head and runs notifyAdReady; update 9 leaves the round to startBidding.
     */
    protected void onEcpmUpdated(BaseStratifyGroup.NotifyEvent update) {
        lastEcpm = update.ecpm;
        if (dispatching) {
            StringDecryptor.decrypt("");
            StringDecryptor.decrypt("");
        } else if (loadingFinished) {
            StringDecryptor.decrypt("");
            StringDecryptor.decrypt("");
        } else if (!checkAllLoadersDone()) {
            StringDecryptor.decrypt("");
            StringDecryptor.decrypt("");
        } else {
            AdLoader bestLoader = findBestSucceededLoader();
            if (bestLoader != null) {
                if (bestLoader.getEcpmByProperty()  >= update.ecpm && update.ecpm >= 0 ) {
                    StringDecryptor.decrypt("");
                    StringDecryptor.decrypt("");
                    bestLoader.getEcpmByProperty();
                    StringDecryptor.decrypt("");
                    insertAsHead(bestLoader);
                    notifyAdReady();
                } else {
                    StringDecryptor.decrypt("");
                    StringDecryptor.decrypt("");
                    bestLoader.getEcpmByProperty();
                    StringDecryptor.decrypt("");
                }
            }
            else {
                StringDecryptor.decrypt("");
                StringDecryptor.decrypt("");
            }
        }
    }

    /**
     * 加载已结束后才返回结果的广告：其结果已入缓存，同步缓存池
     */
    private void notifyLoadComplete() {
        if (adWorker != null) {
            adWorker.refreshCacheToAdCachePool(cacheKey);
        }
    }

    /**
     * Cache-mode ending: bidding-win callback for a bidding or multilevel head, reporting check
     * and cache pool sharing. Then LoadedCallbackRunnable is posted and dispatching is set, so
     * later refreshes only sync the pool.
     */
    private void notifyAdReady() {
        AdLoader adLoader = takeLoader();
        if (adLoader != null && (adLoader.isBiddingMode() || adLoader.isMultilevelMode())) {
            onBiddingWin(adLoader, currentLoader);
        }
        if (adLoader != null) {
            String loaderInfo = StringDecryptor.decrypt("") + adLoader.getSceneAdId() + StringDecryptor.decrypt("")
                    + adLoader.getPositionId() + StringDecryptor.decrypt("") + adLoader.getEcpmByProperty()
                    + StringDecryptor.decrypt("");
        }
        StringDecryptor.decrypt("");
        StringDecryptor.decrypt("");
        onGroupFailed();

        tryShareCachePool(adLoader);

        adLoader = takeLoader();
        if (adLoader != null) {
            String loaderInfo = StringDecryptor.decrypt("") + adLoader.getSceneAdId() + StringDecryptor.decrypt("")
                    + adLoader.getPositionId() + StringDecryptor.decrypt("") + adLoader.getEcpmByProperty()
                    + StringDecryptor.decrypt("");
        }
        StringDecryptor.decrypt("");
        ThreadUtils.runInUIThread(new LoadedCallbackRunnable(this));
        dispatching = true;

        if (adWorker != null) {
            adWorker.refreshCacheToAdCachePool(cacheKey);
        }
        StringDecryptor.decrypt("");

    }

    public BaseStratifyGroup getStrategy() {
        return strategy;
    }

    /**
     * Like findBestValidLoader, but a loader must also have finished a successful load, so a
     * priced S2S loader with no material does not count. It examines at most 25 loaders.
     */
    private AdLoader findBestSucceededLoader() {
        if (headLoader == null) {
            return null;
        }
        AdLoader it = headLoader;
        AdLoader bestLoader = null;

        int detection;
        for (detection = 25; it != null && detection > 0; detection--, it = it.getNextLoader()) {
            if (isLoaderValid(it) && it.mHasLoadResult && it.loadSucceed) {
                if (bestLoader == null && it.curADSourceEcpmPrice != null) {
                    bestLoader = it;
                } else {
                    if (it.curADSourceEcpmPrice != null && it.curADSourceEcpmPrice > bestLoader.curADSourceEcpmPrice) {
                        bestLoader = it;
                    }
                }
            }
        }

        // detection is 0 once 25 loaders were examined, which includes a chain of exactly 25. With
        // logging on, a Throwable is then created.
        if (detection == 0 && LogUtils.isLogEnable()) {
            StringDecryptor.decrypt("");
            new Throwable();
        }
        return bestLoader;
    }

    /**
     * Returns true when each of the first 25 loaders has a result or is an S2S loader whose
     * material timed out; an empty chain counts as done. Example: A done and B still loading
     * returns false at B.
     */
    private boolean checkAllLoadersDone() {
        AdLoader cur = headLoader;
        int detection = 25;
        do {
            if (cur == null || detection <= 0) {
                break;
            }

            boolean s2sLoader = cur.isBiddingModeS2s();
            boolean success = Boolean.TRUE.equals(loaderStatusMap.get(cur));
            if (cur.mHasLoadResult || (s2sLoader && success)) {
                cur = cur.getNextLoader();
            } else {
                return false;
            }
        } while (--detection > 0);

        if (detection == 0 && LogUtils.isLogEnable()) {
            StringDecryptor.decrypt("");
            new Throwable();
        }

        return true;
    }

    // S2S 素材请求超时：标记该加载器已超时
    private final Handler messageHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            // Message 1 is the material timeout queued in handleLoadSucceed. Marking the loader
            // TRUE lets checkAllLoadersDone pass over it and turns its later success into a late,
            // cache-only result.
            if (msg.what == 1) {
                AdLoader loader = ((AdLoader) msg.obj);
                loaderStatusMap.put(loader, Boolean.TRUE);
                String logPrefixCopy = logPrefix;
                String groupNameCopy = groupName;
                StringDecryptor.decrypt("");
                loader.getSource().getSourceType();
                StringDecryptor.decrypt("");
                loader.getPositionId();
                StringDecryptor.decrypt("");
            }
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
        }
    };
}
