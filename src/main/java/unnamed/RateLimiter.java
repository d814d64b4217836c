/*
 * Sliding-window limiter for ad requests. reportError records a pending key when its error key
 * matches. reportLoadFailure turns a matching pending key into a timestamp. reportResult drops
 * timestamps older than the window and returns 6 once timestamps plus pending keys reach
 * maxRequests, otherwise 0. All three methods do nothing until configure receives positive values.
 */
package unnamed;

import android.os.SystemClock;

import com.quavafen.callshow.StringDecryptor;

import java.util.HashSet;
import java.util.LinkedList;
import java.util.Set;

/**
 * 广告请求限制监控器
 */
public class RateLimiter implements StatReporter {
    private int windowSeconds = 0; // 时间窗口，单位秒
    private int maxRequests = 0; // 时间窗口内最大请求数

    /**
     * 等待上报失败的单元
     */
    private Set pendingKeyDeque = new HashSet();
    /**
     * Elapsed-realtime timestamps, oldest first, since offer appends. Pruning can therefore stop
     * at the first entry still inside the window.
     */
    private LinkedList<Long> timeQueue = new LinkedList<>();
    private boolean enabled = false;

    /**
     * The key joins the ad type and position ID, so repeated reports for the same pair collapse
     * into one set entry.
     */
    private String getKeyFromReferIdAndAdTypeAndPositionId(String adType, String positionId) {
        return StringHelper.appendDecodedAndSuffix("", StringHelper.newBuilder(adType),
                positionId
        );
    }

    public void configure(int seconds, int maxRequests) {
        this.windowSeconds = seconds;
        this.maxRequests = maxRequests;
        // A zero or negative value for either argument disables the limiter. For example,
        // configure(60, 0) leaves every report method returning at once.
        this.enabled = seconds > 0 && maxRequests > 0;
        PluginDispatcher.getInstance().logEvent(
                StringDecryptor.decrypt(""),
                StringDecryptor.decrypt("") + seconds + StringDecryptor.decrypt("")
                        + maxRequests + StringDecryptor.decrypt("") + StringDecryptor.decrypt(enabled ? "" : "") + StringDecryptor.decrypt("")
        );
    }

    @Override
    public void reportError(String adType, String positionId, String errorKey) {
        if (!enabled) {
            return;
        }

        if (!StringDecryptor.decrypt("").equals(errorKey)) {
            return;
        }

        this.pendingKeyDeque.add(getKeyFromReferIdAndAdTypeAndPositionId(adType, positionId));
    }

    @Override
    public void reportLoadFailure(String adType, String positionId, String eventKey, int errorCode, String errorMsg) {
        if (!enabled) {
            return;
        }

        if (!StringDecryptor.decrypt("").equals(eventKey)) {
            return;
        }

        // Only keys first recorded by reportError add a timestamp. A second failure for the same
        // pair adds nothing, because the key has already been removed.
        if (this.pendingKeyDeque.remove(getKeyFromReferIdAndAdTypeAndPositionId(adType, positionId))) {
            this.timeQueue.offer(SystemClock.elapsedRealtime());
        }
    }

    @Override
    public int reportResult(String adType, String positionId, String eventActionId, boolean isAsync, boolean forceAllow) {
        // Disabled state, a non-matching positionId and async calls all return 0. forceAllow is
        // not read.
        if (!enabled) {
            return 0;
        }

        if (!StringDecryptor.decrypt("").equals(positionId)) {
            return 0;
        }

        if (isAsync) {
            return 0;
        }

        // 1. 遍历清除超出窗口的时间并求剩余大小
        Long timeValue = this.timeQueue.peekFirst();
        while (timeValue != null) {
            // With a 60-second window, an entry 60000 ms old or older is dropped and one 59999 ms
            // old is kept.
            if (SystemClock.elapsedRealtime() - timeValue >= windowSeconds * 1000) {
                // 清除过期结果
                this.timeQueue.poll();
                timeValue = this.timeQueue.peekFirst();
            } else {
                // 后面的请求时间均不超出窗口
                break;
            }
        }
        int windowCount = this.timeQueue.size();

        // 2. 当前待上报的数据
        int pendingCount = this.pendingKeyDeque.size();

        // 3. 构造日志
        int totalCount = windowCount + pendingCount;
        StringBuffer sb = new StringBuffer(StringDecryptor.decrypt(""))
                .append(adType)
                .append(StringDecryptor.decrypt(""))
                .append(this.timeQueue.size())
                .append(StringDecryptor.decrypt(""))
                .append(StringDecryptor.decrypt(""))
                .append(this.pendingKeyDeque.size())
                .append(StringDecryptor.decrypt(""));
        // Pending keys count toward the limit. With maxRequests 5, three timestamps and two
        // pending keys give 5, so 6 is returned; with one pending key the total is 4 and the
        // result is 0.
        if (totalCount >= maxRequests) {
            // 超限
            PluginDispatcher.getInstance().logEvent(
                    StringDecryptor.decrypt(""),
                    sb.append(StringDecryptor.decrypt("")).toString()
            );
            return 6;
        } else {
            // 未超限
            PluginDispatcher.getInstance().logEvent(
                    StringDecryptor.decrypt(""),
                    sb.toString()
            );
            return 0;
        }
    }
}
