/*
 * Turns cached Stat records into one JSON batch and passes it to the StatSender for upload. The
 * uploader's creation time and a session id made once per call are written into every record's
 * content.
 */
package unnamed;

import android.os.SystemClock;
import android.text.TextUtils;

import com.xm.ark.base.utils.SceneUtil;
import com.xm.ark.base.utils.TimeCompat;
import com.xm.ark.statistics.cache.net.StatCacheNetController;
import com.xm.ark.statistics.cache.repository.Stat;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.quavafen.callshow.StringDecryptor;

final class StatUploader {

    private final StatSender sender;

    private final long createdAt;

    StatUploader(StatSender statSender) {
        this.sender = statSender;
        // Taken once here, so every batch from this instance carries the same boot-relative
        // timestamp rather than a per-call elapsed time.
        this.createdAt = SystemClock.elapsedRealtime();
    }

    void upload(List<Stat> list) {
        // A null or empty list sends nothing.
        if (list != null && !list.isEmpty()) {
            long elapsed = this.createdAt;
            JSONObject payload = new JSONObject();
            JSONArray statArray = new JSONArray();
            try {
                long currentTimeMillis = TimeCompat.currentTimeMillis();
                // One new session id per call, shared by all records in the batch.
                String newSessionId = SceneUtil.newSessionId();
                for (Stat stat : list) {
                    JSONObject item = new JSONObject();
                    item.put(StringDecryptor.decrypt(""), stat.eventName);
                    item.put(StringDecryptor.decrypt(""), stat.sessionId);
                    JSONObject content;
                    // Empty content starts a fresh object, while non-JSON content throws
                    // JSONException, which stops the whole loop.
                    if (TextUtils.isEmpty(stat.content)) {
                        content = new JSONObject();
                    } else {
                        content = new JSONObject(stat.content);
                    }
                    String key = StringDecryptor.decrypt("");
                    content.put(key, newSessionId);
                    content.put(StringDecryptor.decrypt(""), elapsed);
                    content.put(StringDecryptor.decrypt(""), stat.sessionId);
                    item.put(StringDecryptor.decrypt(""), content);
                    // The record's age in the cache: a current time of 10000 and a statCacheTime
                    // of 4000 give 6000.
                    item.put(StringDecryptor.decrypt(""), currentTimeMillis - stat.statCacheTime);
                    statArray.put(item);
                }
                payload.put(StringDecryptor.decrypt(""), statArray);
            } catch (JSONException e) {
                String message = StringDecryptor.decrypt("") + e;
                EventTracker.noteError();
            }
            JSONObject result = payload.has(StringDecryptor.decrypt("")) ? payload : null;
            // The sender must be a StatCacheNetController, or the cast throws ClassCastException.
            if (result != null) {
                ((StatCacheNetController) this.sender).uploadStats(result);
            }
        }
    }
}
