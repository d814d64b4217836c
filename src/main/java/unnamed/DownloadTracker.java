package unnamed;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.quavafen.callshow.StringDecryptor;
import com.xm.ark.base.common.BaseConstants;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

/**
 * A lazily created singleton that queues file downloads through the system DownloadManager and
 * tracks which named downloads are outstanding. download starts a new thread that calls
 * enqueueDownload, which builds and enqueues a request. It then records the returned id against
 * the name and adds the name to the active list, and also to the priority list for high-priority
 * calls. The constructor registers two broadcast receivers on the application context. release
 * unregisters them and clears the instance only when both lists are empty, so the next getInstance
 * builds a fresh tracker.
 */
public class DownloadTracker {
    /**
     * volatile so the double-checked lock in getInstance publishes a fully constructed tracker to
     * other threads.
     */
    private static volatile DownloadTracker instance;

    Context context;
    DownloadManager downloadManager;
    /**
     * Maps the id returned by DownloadManager.enqueue to the caller's name. It is filled only for
     * non-empty names.
     */
    ConcurrentHashMap<Long, String> downloadNames;

    /**
     * Synchronized because enqueueDownload adds to it from worker threads.
     */
    List<String> activeNames;

    /**
     * Holds names enqueued with highPriority set; each of these names is also in activeNames.
     */
    List<String> priorityNames;

    private BroadcastReceiver downloadReceiver;

    private BroadcastReceiver notifyReceiver;

    private DownloadTracker(Context context) {
        // The singleton keeps the application context rather than the caller's context, and both
        // receivers are registered on it, so they outlive any single Activity.
        this.context = context.getApplicationContext();

        this.activeNames = Collections.synchronizedList(new ArrayList<>());
        this.priorityNames = Collections.synchronizedList(new ArrayList<>());

        this.downloadNames = new ConcurrentHashMap<>();

        downloadReceiver = new DownloadReceiver(this);

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(StringDecryptor.decrypt(""));
        intentFilter.addDataScheme(StringDecryptor.decrypt(""));
        this.context.registerReceiver(downloadReceiver, intentFilter);

        notifyReceiver = new DownloadCompleteReceiver(DownloadTracker.this);

        this.context.registerReceiver(notifyReceiver,
                new IntentFilter(StringDecryptor.decrypt("")));

    }

    /**
     * The context argument matters only when a tracker is built, on the first call or the first
     * call after release. Later calls return the existing tracker whatever context is passed.
     */
    public static DownloadTracker getInstance(Context context) {
        if (instance == null) {
            synchronized (DownloadTracker.class) {
                if (instance == null) {
                    instance = new DownloadTracker(context);
                }
            }
        }
        return instance;
    }

    static void release(DownloadTracker tracker) {
        // Does nothing while either list still holds a name, so the receivers stay registered
        // until both lists are empty.
        if (tracker.activeNames.isEmpty() && tracker.priorityNames.isEmpty()) {
            tracker.context.unregisterReceiver(tracker.downloadReceiver);
            tracker.context.unregisterReceiver(tracker.notifyReceiver);

            tracker.activeNames.clear();
            tracker.priorityNames.clear();
            tracker.downloadNames.clear();

            // With the singleton cleared, the next getInstance constructs a new tracker and
            // registers new receivers.
            instance = null;
        }
    }

    static void enqueueDownload(DownloadTracker tracker, String fileId, String url, String name, boolean highPriority) {
        // The DownloadManager service is looked up on the first enqueue and reused afterwards.
        if (tracker.downloadManager == null) {
            tracker.downloadManager = (DownloadManager) tracker.context
                    .getSystemService(StringDecryptor.decrypt(""));
        }
        try {
            Uri downloadUri = Uri.parse(url);
            DownloadManager.Request request = new DownloadManager.Request(downloadUri);
            // A null fileId falls back to the current millisecond time as a string. The next step
            // appends the required suffix when the name lacks it, so a supplied id ending in it is
            // kept as is.
            String finalFileId = (fileId == null) ? String.valueOf(System.currentTimeMillis()) : fileId;
            finalFileId = (!finalFileId.endsWith(StringDecryptor.decrypt("")))
                    ? finalFileId + StringDecryptor.decrypt("") : finalFileId;
            request.setDestinationInExternalPublicDir(BaseConstants.Path.DOWNLOAD_APP_PATH, finalFileId);
            // The description uses the raw fileId, or an empty string when it is null, not the
            // derived file name.
            request.setDescription((fileId != null ? fileId : "") + StringDecryptor.decrypt(""));
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            request.setMimeType(StringDecryptor.decrypt(""));
            request.allowScanningByMediaScanner();
            request.setVisibleInDownloadsUi(true);

            long downloadId = tracker.downloadManager.enqueue(request);

            // Downloads with a null or empty name are still enqueued but never tracked, so they
            // never hold release back.
            if (!TextUtils.isEmpty(name)) {
                tracker.downloadNames.put(downloadId, name);
                tracker.activeNames.add(name);
                if (highPriority) {
                    tracker.priorityNames.add(name);
                }
            }
        } catch (Exception exception) {
            // Any exception from parsing, building or enqueueing posts ToastTask to the main
            // looper with the original fileId, which may be null. Nothing is recorded in the maps
            // or lists.
            new Handler(Looper.getMainLooper()).post(new ToastTask(tracker, fileId));
        }
    }

    /**
     * Returns at once. Each call gets its own thread, so concurrent calls can enqueue in any
     * order.
     */
    public void download(String fileId, String url, String name, boolean highPriority) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                enqueueDownload(DownloadTracker.this, fileId, url, name, highPriority);
            }
        }).start();
    }
}
