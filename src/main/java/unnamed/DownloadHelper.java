package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;

import com.liulishuo.filedownloader.exception.PathConflictException;
import com.liulishuo.filedownloader.model.FileDownloadModel;
import com.liulishuo.filedownloader.oo0O00oo;
import com.liulishuo.filedownloader.message.oOO0oo0;
import com.liulishuo.filedownloader.message.oOOO00O0;

import java.io.File;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class DownloadHelper {
    public static boolean dispatchCompleted(int id, FileDownloadModel model, oo0O00oo che, boolean syncCallback) {
        if (che.oOOo00O(model)) {
            oOO0oo0.oOOo00O().oOOOOOoo(oOOO00O0.oOO0oo0(id, model.o0000o0O(), model.oO0oOooO(), syncCallback));
            return true;
        }
        return false;
    }

    public static boolean dispatchPathConflict(int otherId, long soFar, String otherPath, String thisPath, oo0O00oo che) {
        if (thisPath != null && otherPath != null) {
            int conflictId = che.oOOOOOoo(otherPath, otherId);
            if (conflictId != 0) {
                oOO0oo0.oOOo00O().oOOOOOoo(oOOO00O0.oOOOOOoo(otherId, soFar, new PathConflictException(conflictId, otherPath, thisPath)));
                return true;
            }
        }
        return false;
    }

    public static boolean dispatchFileExists(int id, String path, boolean reuse, boolean syncCallback) {
        if (reuse) {
            return false;
        }
        if (path != null) {
            File file = new File(path);
            if (file.exists()) {
                oOO0oo0.oOOo00O().oOOOOOoo(oOOO00O0.oOOo00O(id, file, syncCallback));
                return true;
            }
        }

        return false;
    }

    @SuppressLint("StaticFieldLeak")
    private static Context appContext;

    public static void setAppContext(Context context) {
        appContext = context;
    }

    public static Context getAppContext() {
        return appContext;
    }

    public static ThreadPoolExecutor createThreadPool(int maxCount, String flag) {
        LinkedBlockingQueue<Runnable> linkedBlockingQueue =
                new LinkedBlockingQueue<>();
        ThreadPoolExecutor downloadThreadPoolExecutor = new ThreadPoolExecutor(maxCount, maxCount, 15L,
                TimeUnit.SECONDS, linkedBlockingQueue, new NamedThreadFactory(flag));
        downloadThreadPoolExecutor.allowCoreThreadTimeOut(true);
        return downloadThreadPoolExecutor;
    }


    public static ThreadPoolExecutor createCachedThreadPool(String flag) {
        return new ThreadPoolExecutor(0, Integer.MAX_VALUE,
                15L, TimeUnit.SECONDS,
                new SynchronousQueue<Runnable>(), new NamedThreadFactory(flag));
    }

    static class NamedThreadFactory implements ThreadFactory {
        private static final AtomicInteger poolNumber = new AtomicInteger(1);
        private final ThreadGroup group;
        private final AtomicInteger threadNumber = new AtomicInteger(1);
        private final String namePrefix;

        NamedThreadFactory(String name) {
            group = Thread.currentThread().getThreadGroup();
            int utilsValue = DownloadUtils.defaultValue;
            namePrefix = StringHelper.concat("FileDownloader-", name);
        }

        public Thread newThread(Runnable r) {
            Thread t = new Thread(group, r,
                    StringHelper.appendNextNumber(threadNumber, new StringBuilder().append(namePrefix)),
                    0);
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
