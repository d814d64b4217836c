/*
 * Tracks apps promoted by ads that were not installed when recorded, polls until they appear on
 * the device, then reports an install statistic. Records are kept in a map keyed by package name.
 * They are restored from MMKV in the constructor and saved back after each check. recordInstall
 * adds entries and wakes a HandlerThread. cleanupUninstalled then runs on that thread and
 * reschedules itself every minute while entries remain.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.reflect.TypeToken;
import com.tencent.mmkv.MMKV;
import com.xm.ark.adcore.ad.statistics.bean.StatisticsAdBean;
import com.xm.ark.adcore.core.AdSdkLauncher;
import com.xm.ark.base.utils.thread.CommonCachedExecutors;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * 安装追踪管理器
 * 功能：记录广告对应的未安装应用，定时检查其安装状态，安装后上报
 * 核心逻辑：通过定时检查+MMKV持久化保存待检查的安装记录
 */
public class InstallTrackManager {
    // MMKV存储实例（存储待检查的安装记录）
    private final MMKV storage;
    // 内存缓存的安装记录（packageName -> InstallRecord）
    private final Map<String, InstallRecord> installRecords = new HashMap<>();
    // 延迟操作线程（执行定时检查任务）
    private DelayedWorkThread workerThread;
    // 线程名/存储名 与 存储Key常量
    private static final String WORKER_NAME = com.quavafen.callshow.StringDecryptor.decrypt("");
    private static final String RECORDS_KEY = com.quavafen.callshow.StringDecryptor.decrypt("");

    /**
     * 单例模式获取实例
     */
    public static InstallTrackManager getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * 单例持有者（延迟初始化）
     */
    private static class SingletonHolder {
        /**
         * Holder idiom: the instance, and with it the MMKV load, is created on the first
         * getInstance call, and class initialization makes that creation happen once.
         */
        private static final InstallTrackManager instance = new InstallTrackManager();
    }

    /**
     * 私有构造函数
     * 初始化存储并加载持久化的安装记录
     */
    private InstallTrackManager() {
        // 初始化MMKV存储
        storage = EventTracker.createMmkv(WORKER_NAME);
        
        // 加载持久化的安装记录
        String beanJson = storage.decodeString(RECORDS_KEY);
        // Missing or empty JSON leaves the map empty. Entries restored here do not poll until
        // triggerCleanup or a new recordInstall schedules a check.
        if (!TextUtils.isEmpty(beanJson)) {
            Map<String, InstallRecord> records = GsonUtils.fromJson(beanJson,
                    new TypeToken<HashMap<String, InstallRecord>>() {}.getType());
            if (records != null) {
                installRecords.putAll(records);
            }
        }
    }

    /**
     * 调度检查任务
     * 首次调用时启动延迟线程；有待处理记录时立即安排一次检查
     */
    private void scheduleCleanup() {
        if (workerThread == null) {
            workerThread = new DelayedWorkThread(this::cleanupUninstalled);
            DelayedWorkThread.startThread(workerThread);
        }
        
        // 如果有待处理的安装记录，立即安排检查任务
        if (!installRecords.isEmpty()) {
            com.quavafen.callshow.StringDecryptor.decrypt("");
            // A delay of 0 runs a check as soon as the worker looper reaches it, replacing any
            // pending one-minute wait.
            DelayedWorkThread.rescheduleTask(workerThread, 0);
        }
    }

    /**
     * 记录新的安装需求
     * 记录尚未安装的广告应用，准备检查安装状态
     * @param record 广告记录（包含包名和广告信息）
     */
    public void recordInstall(AdRecord record) {
        // getSceneAdParams is dereferenced directly here, so it must be non-null whenever this is
        // called.
        if (!AdSdkLauncher.getSceneAdParams().isEnableAdClickStatisticsInstall()) {
            com.quavafen.callshow.StringDecryptor.decrypt("");
            return;
        }
        if (record == null) {
            return;
        }
        
        InstallRecord installRecord = new InstallRecord();
        // A package that is already installed could never yield an install event, so no record is
        // kept for it.
        String packageName = record.getPackageName();
        // 检查应用是否已安装
        if (AppUtils.isAppInstalled(packageName)) {
            com.quavafen.callshow.StringDecryptor.decrypt("");
            return; // 已安装，不记录
        }
        
        // 记录未安装的广告
        installRecord.setPackageName(packageName);
        installRecord.setTimestamp(record.getTimestamp());
        installRecord.setBeanJson(GsonUtils.toJson(record.bean));
        synchronized (installRecords) {
            // Records are keyed by package name, so a second record for the same package replaces
            // the first and keeps only the latest bean and timestamp.
            installRecords.put(packageName, installRecord);
        }
        
        // 启动检查任务
        scheduleCleanup();
    }

    /**
     * 清理已上报或已安装的记录
     * 检查安装状态，已安装则上报并移除记录
     */
    public void cleanupUninstalled() {
        // Runs on the worker thread. When nothing is tracked it returns without rescheduling, so
        // polling stops until scheduleCleanup is called again.
        if (installRecords.isEmpty()) {
            com.quavafen.callshow.StringDecryptor.decrypt("");
            return;
        }
        
        com.quavafen.callshow.StringDecryptor.decrypt("");
        if (AdSdkLauncher.isDebugMode()) {
            String recordsLog = com.quavafen.callshow.StringDecryptor.decrypt("") + installRecords;
        }
        
        // 逐个检查安装记录的状态
        Iterator<String> iterator = installRecords.keySet().iterator();
        // Keys to drop are collected and removed after the loop, so the key iterator is never
        // changed while it is in use.
        ArrayList<String> removeList = new ArrayList<>();
        while (iterator.hasNext()) {
            String pkg = iterator.next();
            if (installRecords.get(pkg).isReported()) {
                // 已上报的记录，移除
                com.quavafen.callshow.StringDecryptor.decrypt("");
                removeList.add(pkg);
                continue;
            }
            if (AppUtils.isAppInstalled(pkg)) {
                // 已安装，上报安装事件
                com.quavafen.callshow.StringDecryptor.decrypt("");
                String beanJson = installRecords.get(pkg).getBeanJson();
                // Only a record with a stored bean produces a report, but the record is removed
                // once its app is installed either way.
                if (beanJson != null) {
                    StatisticsAdBean ad = GsonUtils.fromJson(beanJson, StatisticsAdBean.class);
                    // The restored click bean is flagged as an install before it goes through the
                    // click reporter.
                    ad.setInstall(true);
                    AdStatisticsReporter.reportAdClick(ad);
                }
                removeList.add(pkg);
            } else {
                // 未安装，等待下次检查
                com.quavafen.callshow.StringDecryptor.decrypt("");
            }
        }
        
        // 移除已完成的记录
        synchronized (installRecords) {
            for (String remove : removeList) {
                installRecords.remove(remove);
            }
        }
        
        // 异步保存更新后的记录
        CommonCachedExecutors.getInstance().execute(() -> {
            // The save runs on a shared executor under the same lock used by writers, so it
            // serializes the map after this pass's removals.
            synchronized (installRecords) {
                storage.encode(RECORDS_KEY, GsonUtils.toJson(installRecords));
            }
        });
        
        // 如果还有未处理的记录，1分钟后再次检查
        if (!installRecords.isEmpty()) {
            com.quavafen.callshow.StringDecryptor.decrypt("");
            // One minute: 1 × 60 × 1000 = 60000 ms until the next check.
            DelayedWorkThread.rescheduleTask(workerThread, 1 * 60 * 1000);
        } else {
            com.quavafen.callshow.StringDecryptor.decrypt("");
        }
    }

    /**
     * 触发清理检查
     * 有待处理记录时安排一次安装状态检查
     */
    public void triggerCleanup() {
        // Uses the same feature switch as recordInstall; when the switch is off, stored records
        // stay in place and are not polled.
        if (!AdSdkLauncher.getSceneAdParams().isEnableAdClickStatisticsInstall()) {
            com.quavafen.callshow.StringDecryptor.decrypt("");
            return;
        }
        if (installRecords.isEmpty()) {
            com.quavafen.callshow.StringDecryptor.decrypt("");
            return;
        }
        scheduleCleanup();
    }

    /**
     * 延迟工作线程
     * 管理检查任务的延迟执行
     */
    private static class DelayedWorkThread extends HandlerThread {
        private Handler handler;
        private final Runnable task;

        public DelayedWorkThread(Runnable task) {
            super(WORKER_NAME);
            this.task = task;
        }

        /**
         * 启动线程
         * 启动后创建绑定该线程Looper的Handler
         */
        static void startThread(DelayedWorkThread workThread) {
            workThread.start();
            // getLooper blocks until the started thread has prepared its looper, so the handler
            // always posts to the worker thread.
            if (workThread.handler == null) {
                workThread.handler = new Handler(workThread.getLooper());
            }
        }

        /**
         * 重新调度任务
         * 清除旧任务，设置新的延迟执行时间
         * @param delayTime 延迟时间（毫秒）
         */
        static void rescheduleTask(DelayedWorkThread workThread, long delayTime) {
            // Clearing all pending posts first means only the newest delay applies; for example, a
            // 0 ms post replaces a pending 60000 ms one.
            workThread.handler.removeCallbacksAndMessages(null);
            workThread.handler.postDelayed(workThread.task, delayTime);
        }
    }
}
