package unnamed;

import com.xm.ark.base.utils.SceneUtil;
import com.xm.ark.base.utils.thread.CommonCachedExecutors;
import com.xm.ark.statistics.cache.repository.Stat;
import com.xm.ark.statistics.cache.repository.StatDao;
import com.xm.ark.statistics.cache.repository.StatDatabaseProvider;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Statistics that must not be lost: each event is stored (Room) first, then sent in batches; a batch is deleted once
 * the server has taken it, and an unanswered batch is sent again with the next flush.
 */
public class CacheEventController {
    private static final int BATCH_SIZE = 20;
    private final StatUploader uploader;
    private List<String> uploadingIds;

    public CacheEventController(StatSender sender) {
        this.uploader = new StatUploader(sender);
    }

    public void sendEvent(String eventName, JSONObject properties) {
        final String content = properties == null ? null : properties.toString();
        CommonCachedExecutors.runInThread(() -> {
            StatDao dao = StatDatabaseProvider.getStatDao();
            Stat stat = new Stat();
            stat.eventName = eventName;
            stat.content = content;
            stat.sessionId = SceneUtil.newSessionId();
            stat.statCacheTime = System.currentTimeMillis();
            dao.insert(stat);
            if (dao.countNotUploaded() >= BATCH_SIZE) {
                uploadPending(dao);
            }
        });
    }

    public void flush() {
        CommonCachedExecutors.runInThread(() -> uploadPending(StatDatabaseProvider.getStatDao()));
    }

    private synchronized void uploadPending(StatDao dao) {
        if (uploadingIds != null) {
            return;
        }
        dao.clearUploadFlags();
        List<Stat> pending = dao.getPendingStats();
        if (pending == null || pending.isEmpty()) {
            return;
        }
        List<String> ids = new ArrayList<>();
        for (Stat stat : pending) {
            ids.add(stat.sessionId);
        }
        dao.markAsUploading(ids);
        uploadingIds = ids;
        uploader.upload(pending);
    }

    /**
     * The last batch went unanswered: the next flush sends it again.
     */
    public synchronized void handleFailure() {
        uploadingIds = null;
    }

    /**
     * The server took the last batch: it is marked uploaded and deleted.
     */
    public void handleResponse(JSONObject response) {
        CommonCachedExecutors.runInThread(() -> {
            List<String> ids;
            synchronized (this) {
                ids = uploadingIds;
                uploadingIds = null;
            }
            if (ids != null && !ids.isEmpty()) {
                StatDao dao = StatDatabaseProvider.getStatDao();
                dao.markAsUploaded(ids);
                dao.deleteUploaded();
            }
        });
    }
}
