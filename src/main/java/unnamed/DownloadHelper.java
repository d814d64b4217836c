/*
 * Static helpers for a FileDownloader download flow. Each of three dispatch checks, when its
 * condition holds, pushes a message snapshot into MessageSnapshotFlow and returns true so the
 * caller can stop handling the task; otherwise it returns false and pushes nothing. The class also
 * keeps one static Context for the process and builds thread pools whose threads are created by
 * NamedThreadFactory with a "FileDownloader-" name prefix.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;

import com.liulishuo.filedownloader.exception.PathConflictException;
import com.liulishuo.filedownloader.model.FileDownloadModel;
import com.liulishuo.filedownloader.IThreadPoolMonitor;
import com.liulishuo.filedownloader.message.MessageSnapshotFlow;
import com.liulishuo.filedownloader.message.MessageSnapshotTaker;

import java.io.File;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class DownloadHelper {
    /**
     * When the monitor reports that this model is already downloading, a warn snapshot with the
     * model's current soFar and total is emitted and true is returned, so the caller should not
     * start the task again.
     */
    public static boolean dispatchCompleted(int id, FileDownloadModel model, IThreadPoolMonitor che, boolean syncCallback) {
        if (che.isDownloading(model)) {
            MessageSnapshotFlow.getImpl().inflow(MessageSnapshotTaker.catchWarn(id, model.getSoFar(), model.getTotal(), syncCallback));
            return true;
        }
        return false;
    }

    /**
     * Both paths must be non-null before the monitor is asked, and a conflicting task id of 0
     * counts as no conflict. On a hit, an exception snapshot carrying
     * PathConflictException(conflictId, otherPath, thisPath) is sent for otherId with the given
     * soFar.
     */
    public static boolean dispatchPathConflict(int otherId, long soFar, String otherPath, String thisPath, IThreadPoolMonitor che) {
        if (thisPath != null && otherPath != null) {
            int conflictId = che.findRunningTaskIdBySameTempPath(otherPath, otherId);
            if (conflictId != 0) {
                MessageSnapshotFlow.getImpl().inflow(MessageSnapshotTaker.catchException(otherId, soFar, new PathConflictException(conflictId, otherPath, thisPath)));
                return true;
            }
        }
        return false;
    }

    /**
     * With reuse true the check is skipped and false is returned; otherwise an existing file at
     * path yields a can-reuse-old-file snapshot for id and true.
     */
    public static boolean dispatchFileExists(int id, String path, boolean reuse, boolean syncCallback) {
        if (reuse) {
            return false;
        }
        if (path != null) {
            File file = new File(path);
            if (file.exists()) {
                MessageSnapshotFlow.getImpl().inflow(MessageSnapshotTaker.catchCanReusedOldFile(id, file, syncCallback));
                return true;
            }
        }

        return false;
    }

    /**
     * Kept in a static field for the life of the process, so whatever Context is passed stays
     * reachable; getAppContext returns null until setAppContext has run.
     */
    @SuppressLint("StaticFieldLeak")
    private static Context appContext;

    public static void setAppContext(Context context) {
        appContext = context;
    }

    public static Context getAppContext() {
        return appContext;
    }

    /**
     * Core and maximum size are both maxCount and the queue is unbounded, so extra tasks wait in
     * the queue instead of creating threads beyond maxCount.
     */
    public static ThreadPoolExecutor createThreadPool(int maxCount, String flag) {
        LinkedBlockingQueue<Runnable> linkedBlockingQueue =
                new LinkedBlockingQueue<>();
        ThreadPoolExecutor downloadThreadPoolExecutor = new ThreadPoolExecutor(maxCount, maxCount, 15L,
                TimeUnit.SECONDS, linkedBlockingQueue, new NamedThreadFactory(flag));
        // Lets core threads end after 15 idle seconds too, so an unused pool ends up holding no
        // threads.
        downloadThreadPoolExecutor.allowCoreThreadTimeOut(true);
        return downloadThreadPoolExecutor;
    }


    /**
     * No core threads and a SynchronousQueue: each task goes straight to an idle thread or to a
     * new one, with no upper bound, and idle threads end after 15 seconds.
     */
    public static ThreadPoolExecutor createCachedThreadPool(String flag) {
        return new ThreadPoolExecutor(0, Integer.MAX_VALUE,
                15L, TimeUnit.SECONDS,
                new SynchronousQueue<Runnable>(), new NamedThreadFactory(flag));
    }

    static class NamedThreadFactory implements ThreadFactory {
        private static final AtomicInteger poolNumber = new AtomicInteger(1);
        private final ThreadGroup group;
        /**
         * Per-factory counter passed to StringHelper.appendNextNumber when naming each thread;
         * starts at 1.
         */
        private final AtomicInteger threadNumber = new AtomicInteger(1);
        private final String namePrefix;

        NamedThreadFactory(String name) {
            // Threads join the group of whichever thread constructs the factory.
            group = Thread.currentThread().getThreadGroup();
            int utilsValue = com.liulishuo.filedownloader.util.FileDownloadUtils.getMinProgressStep();
            namePrefix = StringHelper.concat("FileDownloader-", name);
        }

        public Thread newThread(Runnable r) {
            // A stack size of 0 is the Thread constructor's value for no explicit stack size
            // request.
            Thread t = new Thread(group, r,
                    StringHelper.appendNextNumber(threadNumber, new StringBuilder().append(namePrefix)),
                    0);
            // New threads inherit daemon status and priority from the creating thread, so both are
            // reset: every pool thread is non-daemon with NORM_PRIORITY, whichever thread caused
            // it to be created.
            if (t.isDaemon()) {
                t.setDaemon(false);
            }
            if (t.getPriority() != Thread.NORM_PRIORITY) {
                t.setPriority(Thread.NORM_PRIORITY);
            }
            return t;
        }
    }

}
