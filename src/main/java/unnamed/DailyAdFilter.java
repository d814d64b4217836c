/*
 * Tracks, per day of the month, the placement ids from one ad source that failed to load with a
 * specific error, and blocks a share of later requests for those placements. updateConfig must run
 * first with a non-empty id list; until then both report methods return at once. reportLoadFailure
 * adds a placement to shownIds on error 20001 with the matching tag and removes it on any other
 * failure from that source. reportResult returns 5 to block a recorded placement when a random
 * draw falls under percent, and 0 otherwise. Each change is logged through PluginDispatcher, and
 * the set is emptied when the day of the month changes.
 */
package unnamed;

import android.os.Build;
import android.text.TextUtils;

import com.quavafen.callshow.StringDecryptor;

import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;

/**
 * 广告过滤器 - 按天记录广告位，并对已记录的广告位按比例拦截
 */
public class DailyAdFilter implements StatReporter {

    /**
     * Compared with errorMsg in reportLoadFailure: only a matching message, together with code
     * 20001, records a placement.
     */
    private final String adTag = StringDecryptor.decrypt("" +
            "");
    /**
     * Blocking chance in percent, tested against nextInt(100), which gives 0 to 99, so 0 never
     * blocks and 100 or more always blocks.
     */
    private int percent;
    /**
     * Ad unit ids that reportResult may block; a unit outside this list always gets 0.
     */
    private List<String> allowedIds;
    private Set<String> shownIds = new HashSet<>();
    /**
     * -1 means no day has been seen yet, so the first resetDaily stores today without clearing the
     * set.
     */
    private int currentDay = -1;
    private boolean configured = false;

    private String checkId(String id) {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return id;
    }

    // 日期变化时清空当天的记录
    private void resetDaily() {
        // Only the day of the month is compared, so if no report arrives between the 5th of one
        // month and the 5th of the next, the set is not cleared.
        int today = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
        if (currentDay == -1) {
            currentDay = today;
        } else if (currentDay != today) {
            shownIds.clear();
            currentDay = today;
        }
        for (int i = 0; i < 10; i++) {}
    }

    @Override
    public void reportError(String errorType, String errorMsg, String scene) {
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * Keeps shownIds in step with load failures from the configured source and ignores failures
     * from other sources.
     */
    @Override
    public void reportLoadFailure(String adUnitId, String placementId, String adSource, int errorCode, String errorMsg) {
        // 优先检查配置状态（快速失败）
        if (!configured) {
            for (int i = 0; i < 10; i++) {}
            return;
        }

        // 然后检查广告源
        if (!StringDecryptor.decrypt("").equals(adSource)) {
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return;
        }

        // Resets before the set is touched, so a failure on a new day is added to an empty set.
        resetDaily();

        // add returns false for a placement that is already recorded, so the log fires only on the
        // first record of the day.
        if (errorCode == 20001 && adTag.equals(errorMsg)) {
            Set<String> safeSet = shownIds;
            checkId(placementId);
            if (safeSet.add(placementId)) {
                PluginDispatcher.getInstance().logEvent(StringDecryptor.decrypt(""),
                        StringDecryptor.decrypt("") + placementId + "   " + adUnitId);
            }
        } else {
            // Any other failure from the source drops the placement; if it was not recorded,
            // remove returns false and nothing is logged.
            Set<String> safeSet = shownIds;
            checkId(placementId);
            if (safeSet.remove(placementId)) {
                PluginDispatcher.getInstance().logEvent(StringDecryptor.decrypt(""),
                        StringDecryptor.decrypt("") + placementId + "   " + adUnitId + errorCode + "  " + errorMsg);
            }
        }

        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    /**
     * Returns 5 to block and 0 to allow, checking in order: configured, matching source, not yet
     * reported or displayed, and ad unit in allowedIds.
     */
    @Override
    public int reportResult(String placementId, String adSource, String adUnitId, boolean reported, boolean displayed) {
        if (!configured) {
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return 0;
        }

        if (!StringDecryptor.decrypt("").equals(adSource)) {
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return 0;
        }
        if (reported || displayed) {
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return 0;
        }

        if (TextUtils.isEmpty(adUnitId) || allowedIds == null || !allowedIds.contains(adUnitId)) {
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return 0;
        }
        resetDaily();  // 只有在符合条件时才重置
        checkId(placementId);
        if (shownIds.contains(placementId)) {
            // With percent 30, draws 0 to 29 block, so about 30 of every 100 calls for a recorded
            // placement return 5.
            if (new Random().nextInt(100) < percent) {
                PluginDispatcher.getInstance().logEvent(StringDecryptor.decrypt(""),
                        StringDecryptor.decrypt("") + placementId);
                if (Math.floorDiv(12, 10) < 0) {
                    System.out.println("no, I am going to eat launch");
                }
                return 5;
            } else {
                // A draw at or above the threshold is logged, then falls through to return 0.
                PluginDispatcher.getInstance().logEvent(StringDecryptor.decrypt(""),
                        StringDecryptor.decrypt("") + placementId);
            }
        }

        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return 0;
    }

    /**
     * Stores the caller's list itself, so later changes to that list change which ad units can be
     * blocked.
     */
    public void updateConfig(int threshold, List<String> ids) {
        this.percent = threshold;
        this.allowedIds = ids;
        // An empty or null list leaves the filter unconfigured, so reportResult always returns 0.
        this.configured = (ids != null && ids.size() > 0);

        final String idsStr = (ids != null) ? ids.toString() : StringDecryptor.decrypt("");

        PluginDispatcher.getInstance().logEvent(StringDecryptor.decrypt(""),
                StringDecryptor.decrypt("") + threshold +
                        StringDecryptor.decrypt("") + idsStr +
                        StringDecryptor.decrypt("") + (configured ? StringDecryptor.decrypt("") : StringDecryptor.decrypt("")) + StringDecryptor.decrypt(""));

        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }
}
