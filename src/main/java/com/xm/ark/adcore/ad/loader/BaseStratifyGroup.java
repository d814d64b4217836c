/*
 * Runs one layer of a layered ad load: startLoad starts every loader in the chain at once and arms
 * a delayed StartLoadRunnable as a timeout, and each loader's outcome comes back through
 * onLoaderSucceed or onLoaderFailed into handleLoaderResult. The first success that may lead is
 * promoted to head and reported once, guarded by resultReported. Later or lower-ranked successes
 * are cached or kept as fallbackLoader. When everything fails, finishFailed hands control to the
 * parent group's startLoad, or, at the top layer, reports a cached loader or a failure. With
 * observers attached, results go out as NotifyEvent objects instead of being posted to the UI
 * thread.
 */
package com.xm.ark.adcore.ad.loader;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.quavafen.callshow.StringDecryptor;
import com.xm.ark.base.utils.thread.ThreadUtils;

import java.util.Observable;

import unnamed.StringHelper;

/**
 * 基础的分层组抽象类
 */
public abstract class BaseStratifyGroup extends AdLoaderStratifyGroup {
    /**
     * Bound to the main looper, so the timeout posted in startLoad runs on the UI thread;
     * removeCallbacksAndMessages(null) cancels it along with anything else queued here.
     */
    protected final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Set once a result has been sent upward; it blocks a second promotion in handleLoaderResult
     * and decides whether a late success after the timeout refreshes the cache pool.
     */
    protected boolean resultReported;
    /** Whether the loads of this group are noted for the bid record (BidRecordManager hands the other bids to the SDKs). */
    protected boolean bidRecordEnabled = true;
    protected ChangeObservable observable;
    /**
     * This group's own state; resolveState may return an ancestor's state instead.
     */
    private final AdStrategyState state = new AdStrategyState();
    /**
     * -1 means startLoad never reached the end of a chain, and finishFailed then sends no ecpm
     * event.
     */
    private double lastEcpm = -1;
    /**
     * A success that could not lead when it arrived. It may be promoted once every earlier loader
     * has failed, and it takes precedence as the state's next loader.
     */
    private AdLoader fallbackLoader;

    public BaseStratifyGroup(AdLoadConfig adGroupConfig) {
        super(adGroupConfig);
    }

    private AdStrategyState resolveState() {
        // Recurses up the parents, so the highest ancestor whose state has a candidate wins, and
        // this group's state is used only when none has one.
        if (parentGroup != null && parentGroup instanceof BaseStratifyGroup) {
            AdStrategyState state = ((BaseStratifyGroup) parentGroup).resolveState();
            if (state.candidate != null) {
                return state;
            }
        }

        return state;
    }

    protected AdStrategyState getStrategyState() {
        return resolveState();
    }

    protected void handleLoaderResult(AdLoader adExtLoader) {
        if (isEmpty()) {
            StringDecryptor.decrypt("");
            return;
        }

        // 已加载过的最新的广告，可能还没反馈给上一层
        AdLoader newObtain = headLoader;
        // Scans only the run of leading loaders that already have a result. A candidate is
        // replaced whenever the current one did not succeed, so it ends as the first success in
        // that run, or as the last loader scanned if none succeeded.
        while (newObtain != null && newObtain.mHasLoadResult) {
            // 检查一下，是否当前的广告，满足分层的条件
            final AdStrategyState state = this.state;
            AdLoader candidate = state.candidate;
            if (candidate != null) {
                if (!candidate.loadSucceed) {
                    state.candidate = newObtain;
                }
            } else {
                state.candidate = newObtain;
            }

            newObtain = newObtain.getNextLoader();
        }

        final AdStrategyState state = this.state;
        AdLoader candidate = state.candidate;
        if (candidate != null) {
            // Picks the next loader: fallbackLoader first, then the loader after the candidate,
            // then the parent's head once this chain is exhausted.
            if (fallbackLoader != null) {
                state.next = fallbackLoader;
            } else {
                AdLoader nextLoader = candidate.getNextLoader();
                if (nextLoader != null) {
                    this.state.next = nextLoader;
                } else if (parentGroup != null) {
                    AdLoader parentHeadLoader = parentGroup.headLoader;
                    if (parentHeadLoader != null) {
                        this.state.next = parentHeadLoader;
                    }
                }
            }
        }

        logBuffer.append(StringDecryptor.decrypt("")).append(adExtLoader.getPositionId()).append(StringDecryptor.decrypt("")).append(adExtLoader.getWeightL()).append(StringDecryptor.decrypt(""));

        if (adExtLoader.loadSucceed) {
            adWorker.addAdLoadedSuccessCount(adCode);
            // After the timeout, a success can no longer lead. It is cached and recorded in
            // loaderList, and the group is marked ended.
            if (stopped) {
                StringDecryptor.decrypt("");
                adExtLoader.getIndex();
                StringDecryptor.decrypt("");
                adExtLoader.getPositionId();
                StringDecryptor.decrypt("");
                adExtLoader.getPositionId();
                logBuffer.append(StringDecryptor.decrypt(""));
                // 将removeLoader改成非加载中的状态
                detachLoader(adExtLoader, true);

                adWorker.autoPutCache(cacheKey, adExtLoader);

                logBuffer.append(StringDecryptor.decrypt(""));
                appendLoader(adExtLoader);
                this.ended = true;
                this.loaderList.add(adExtLoader);

                if (resultReported) {
                    // 尝试向缓存替补广告
                    adWorker.refreshCacheToAdCachePool(cacheKey);
                }

                checkAndNotify();
                return;
            }

            // 重点：在这里，上一个HeaderLoader会卸任，本次为新的HeaderLoader
            boolean allow = allPreviousFailed(adExtLoader);
            // Promotes only if no result has been sent yet and allPreviousFailed accepts this
            // loader, so a lower-ranked success cannot overtake loaders still pending ahead of it.
            if (!resultReported && allow) {
                // Cancels the pending timeout so StartLoadRunnable does not report a second
                // result.
                mainHandler.removeCallbacksAndMessages(null);
                fromCache = true;
                logBuffer.append(StringDecryptor.decrypt(""));
                // 将removeLoader改成非加载中的状态
                detachLoader(adExtLoader, true);

                adWorker.autoPutCache(cacheKey, adExtLoader);
                // 前面的头节点，再次被顶替
                insertAsHead(adExtLoader);
                StringDecryptor.decrypt("");
                adExtLoader.getIndex();
                StringDecryptor.decrypt("");
                adExtLoader.getPositionId();
                StringDecryptor.decrypt("");
                adExtLoader.getPositionId();
                fallbackLoader = adExtLoader;
                notifyLoaded(adExtLoader);

                // 上报结果，已执行
                resultReported = true;
            } else {
                // Keeps the fallback with the smaller getWeightL: an existing weight of 5 is
                // replaced by 3, but kept against 7.
                if (fallbackLoader == null || fallbackLoader.getWeightL() > adExtLoader.getWeightL()) {
                    fallbackLoader = adExtLoader;
                }

                StringDecryptor.decrypt("");
                adExtLoader.getIndex();
                StringDecryptor.decrypt("");
                adExtLoader.getPositionId();
                StringDecryptor.decrypt("");
                adExtLoader.getPositionId();

                logBuffer.append(StringDecryptor.decrypt(""));
                detachLoader(adExtLoader, true);
                adWorker.autoPutCache(cacheKey, adExtLoader);
            }
            // Returns without checkAndNotify, unlike the failure path.
            return;
        } else {
            StringDecryptor.decrypt("");
            adExtLoader.getIndex();
            StringDecryptor.decrypt("");
            adExtLoader.getPositionId();
            StringDecryptor.decrypt("");
            adExtLoader.getPositionId();
            if (stopped) {
                StringDecryptor.decrypt("");
                return;
            }

            // A failure may be the last one blocking an earlier-held fallback, so it is rechecked
            // with allPreviousFailed and promoted in the same way as a fresh success.
            if (fallbackLoader != null) {
                if (!resultReported) {
                    if (allPreviousFailed(fallbackLoader)) {
                        mainHandler.removeCallbacksAndMessages(null);
                        fromCache = true;
                        StringDecryptor.decrypt("");
                        fallbackLoader.getIndex();
                        StringDecryptor.decrypt("");
                        fallbackLoader.getPositionId();
                        StringDecryptor.decrypt("");
                        fallbackLoader.getPositionId();
                        insertAsHead(fallbackLoader);
                        notifyLoaded(fallbackLoader);

                        resultReported = true;
                        return;
                    }
                }
            }

            // Gives up only when every loader has failed and no fallback exists; stopped is
            // already known false here, so finishFailed follows.
            if (allLoadedAndFailed() && fallbackLoader == null) {
                mainHandler.removeCallbacksAndMessages(null);

                fromCache = false;
                destroyCurrent(true);

                if (!stopped) {
                    StringDecryptor.decrypt("");
                    finishFailed();
                }
            }
        }
        checkAndNotify();
    }

    @Override
    public AdLoader obtainLoader(boolean ignoreChildError) {
        // Falls back to the parent chain recursively, so the nearest group with a usable loader
        // answers.
        AdLoader loader = findSucceedLoader(ignoreChildError);
        if (loader != null) {
            return loader;
        }

        if (parentGroup != null) {
            return parentGroup.obtainLoader(ignoreChildError);
        }
        return null;
    }

    /** A loader of this group loaded (AdLoadResultReporter, once per loader). */
    void onWorkerLoaderSuccess(AdLoader loader) {
        // Same path as any other success callback.
        onLoaderSucceed(loader);
    }

    @Override
    protected void onLoaderSucceed(AdLoader adExtLoader) {
        StringDecryptor.decrypt("");
        adExtLoader.getIndex();
        StringDecryptor.decrypt("");
        adExtLoader.getPositionId();
        StringDecryptor.decrypt("");
        adExtLoader.getEcpm();

        logBuffer.append(StringDecryptor.decrypt("")).append(adExtLoader.getPriorityS()).append(StringDecryptor.decrypt("")).append(StringDecryptor.decrypt("")).append(adExtLoader.getPositionId()).append(StringDecryptor.decrypt("")).append(adExtLoader.getWeightL()).append(StringDecryptor.decrypt(""));

        // onGroupFailed runs after every result, success or failure, to decide whether the unit
        // request event is uploaded.
        handleLoaderResult(adExtLoader);

        // 当前广告的组单位，是否加载失败
        onGroupFailed();
    }

    @Override
    public void clearListener() {
        // 不需要了，当前开启的任务不能再触发了
        mainHandler.removeCallbacksAndMessages(null);

        super.clearListener();
    }

    /**
     * @desc 广告加载完成
     */
    protected void notifyLoaded(AdLoader headLoader) {
        // With observers, the event carries this group so they can read the head; otherwise the
        // loaded callback is posted to the UI thread.
        if (hasObservers()) {
            final NotifyEvent notifyEvent = new NotifyEvent(StringDecryptor.decrypt(""));
            notifyEvent.group = BaseStratifyGroup.this;
            observable.notifyObservers(notifyEvent);
        } else {
            tryShareCachePool(takeLoader());

            StringDecryptor.decrypt("");
            ThreadUtils.runInUIThread(new AdLoadedRunnable(BaseStratifyGroup.this, headLoader));
            if (adWorker != null) {
                adWorker.refreshCacheToAdCachePool(cacheKey);
            }
        }
    }

    @Override
    public void startLoad() {
        // Resets the records of the previous run before the chain is restarted.
        loaderList.clear();

        if (isEmpty()) {
            finishFailed();
            return;
        }

        AdLoader newObtainLoader = headLoader;

        // Starts every loader in turn without waiting for results, counting one unit request for
        // each.
        while (newObtainLoader != null) {
            StringDecryptor.decrypt("");
            newObtainLoader.getIndex();
            StringDecryptor.decrypt("");
            newObtainLoader.getPositionId();

            StringDecryptor.decrypt("");
            newObtainLoader.getSource().getSourceType();
            StringDecryptor.decrypt("");

            logBuffer.append(StringDecryptor.decrypt("")).append(type).append(StringDecryptor.decrypt(""));

            newObtainLoader.load();

            adWorker.addUnitRequestNum(adCode);

            AdLoader newEpisode = newObtainLoader.getNextLoader();
            // 链上最后一个广告，记住它的ecpm
            if (newEpisode == null) {
                lastEcpm = newObtainLoader.getEcpm();
            }
            newObtainLoader = newEpisode;
        }

        // Timeout is armed only after all loads are started; startTime is the delay in
        // milliseconds.
        mainHandler.postDelayed(new StartLoadRunnable(BaseStratifyGroup.this), startTime);
        // Points next at the head until handleLoaderResult selects a candidate.
        state.next = headLoader;
    }

    public AdLoader findSucceedLoader(boolean ignoreChildError) {
        // Answers only after a result was taken, through promotion, the timeout or the cache;
        // otherwise it returns null.
        if (fromCache) {
            AdLoader headLoader = this.headLoader;
            if (headLoader != null) {
                return headLoader.getSucceedLoader();
            }
            if (ignoreChildError) {
                // With no head, pulls a cached loader, makes it head and runs the lookup again
                // with fromCache set.
                AdLoader recoverLoader = fetchCachedLoader(false);

                if (recoverLoader != null) {
                    StringDecryptor.decrypt("");
                    recoverLoader.getPositionId();

                    fromCache = true;
                    insertAsHead(recoverLoader);
                    return findSucceedLoader(ignoreChildError);
                }
            }
        }
        return null;
    }

    @Override
    protected void onGroupFailed() {
        // With observers, the event carries no group or ecpm, and the observer decides.
        if (hasObservers()) {
            NotifyEvent notifyEvent = new NotifyEvent(StringDecryptor.decrypt(""));
            observable.notifyObservers(notifyEvent);
        } else {
            // Child groups upload nothing when all fail, because the top layer reports for them.
            if (allLoadedAndFailed()) {  // 子节点全部失败了
                if (parentGroup == null) {
                    adWorker.uploadAdUnitRequestEvent(adCode);
                }
            } else {
                if (checkChainValid() && !fromCache) {
                    if (parentGroup == null) {
                        adWorker.uploadAdUnitRequestEvent(adCode);
                    }
                } else {
                    // After the timeout, a taken loader forces the upload even in a child group,
                    // and an empty top-level group still uploads once.
                    if (stopped) {
                        if (takeLoader() != null) {
                            adWorker.uploadAdUnitRequestEvent(adCode);
                            return;
                        } else {
                            if (parentGroup == null) {
                                adWorker.uploadAdUnitRequestEvent(adCode);
                                return;
                            }
                        }
                    }

                    // Reached only when the chain is invalid or a cached result is in use; it
                    // uploads only if the chain is now valid.
                    if (checkChainValid()) {
                        adWorker.uploadAdUnitRequestEvent(adCode);
                    }
                }
            }
        }
    }

    /**
     * 所有广告加载失败后的处理：有父分层组则由其继续加载，否则回调结果
     */
    protected void finishFailed() {
        // Reports the ecpm of the chain's last loader only when startLoad recorded one.
        if (hasObservers() && lastEcpm >= 0) {
            final NotifyEvent notifyEvent = new NotifyEvent(StringDecryptor.decrypt(""));
            notifyEvent.ecpm = lastEcpm;
            observable.notifyObservers(notifyEvent);
        }

        // 父任务广告组处理
        if (parentGroup != null) {
            StringDecryptor.decrypt("");
            // Clears this layer's log before the parent reloads its own chain.
            this.logBuffer.setLength(0);
            parentGroup.startLoad();
        } else {
            StringDecryptor.decrypt("");

            if (hasObservers()) {
                final NotifyEvent notifyEvent = new NotifyEvent(StringDecryptor.decrypt(""));
                observable.notifyObservers(notifyEvent);
            } else {
                // A shared pool hit marks the result as coming from the cache even when nothing
                // has been taken yet.
                if (tryShareCachePool(null)) {
                    this.fromCache = true;
                }

                if (takeLoader() != null) {
                    this.loading = true;
                    this.fromCache = true;
                    StringDecryptor.decrypt("");
                    ThreadUtils.runInUIThread(new LoadedListenerRunnable(BaseStratifyGroup.this));
                } else {
                    StringDecryptor.decrypt("");
                    ThreadUtils.runInUIThread(new AdFailRunnable(BaseStratifyGroup.this));
                }

                if (adWorker != null) {
                    adWorker.refreshCacheToAdCachePool(cacheKey);
                }
            }
            // Set only at the top layer, since a child has handed the outcome to its parent.
            resultReported = true;
        }
    }

    protected boolean hasObservers() {
        // Null-safe: a group without an observable behaves as having no observers.
        return observable != null && observable.countObservers() > 0;
    }

    @Override
    protected void onLoaderFailed(AdLoader adExtLoader) {
        StringDecryptor.decrypt("");
        adExtLoader.getIndex();
        StringDecryptor.decrypt("");
        adExtLoader.getPositionId();
        StringDecryptor.decrypt("");

        logBuffer.append(StringDecryptor.decrypt("")).append(adExtLoader.getPriorityS()).append(StringDecryptor.decrypt("")).append(StringDecryptor.decrypt("")).append(adExtLoader.getPositionId()).append(StringDecryptor.decrypt("")).append(adExtLoader.getWeightL()).append(StringDecryptor.decrypt(""));

        handleLoaderResult(adExtLoader);

        // 当前广告的组单位，是否加载失败
        onGroupFailed();
    }

    /**
     * Message to observers; ecpm is set only by finishFailed and group only by notifyLoaded.
     */
    public static final class NotifyEvent {
        public final String name;
        public double ecpm;
        public BaseStratifyGroup group;

        public NotifyEvent(String name) {
            this.name = name;
        }

        static {
            StringHelper.checkThreeStrings("eGN6d3d3Z3F3aXh9f2xpYX1hZnN+Z2l9YHZ2ZGxidGNz", "bnx7aHdhfW9xf2l3f3ZxbH9ifGN9bHN7Zn5nZGpmaA==", "bnx7aHdhfW90ZGJmZmd6fHl0bHhoa2I=");
        }
    }

    public static final class ChangeObservable extends Observable {

        @Override
        public void notifyObservers(Object data) {
            // java.util.Observable notifies only when the changed flag is set and clears it
            // afterwards, so every call must set it again.
            setChanged();
            super.notifyObservers(data);

            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
        }
    }

    /**
     * 分层下面的结构的最终数据
     */
    public static final class AdStrategyState {
        public AdLoader next;
        // 当前的候选广告Loader
        public AdLoader candidate;
    }
}
