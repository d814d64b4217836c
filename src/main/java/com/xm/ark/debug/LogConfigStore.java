/*
 * Loads the enabled log categories from a named preferences file through SPUtils and converts the
 * stored names into LogConfigE values. On first use, when no set is stored yet, three default
 * categories are written and then returned.
 */
package com.xm.ark.debug;

import com.blankj.utilcode.util.SPUtils;
import com.quavafen.callshow.StringDecryptor;
import com.xm.ark.base.log.LogConfigE;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class LogConfigStore {
    private static final String prefsName = StringDecryptor.decrypt("");
    private static final String enabledTagsKey = StringDecryptor.decrypt("");

    public static LogConfigE[] loadEnabledLogConfigs() {
        Set<String> set = SPUtils.getInstance(prefsName).getStringSet(enabledTagsKey, null);
        if (set == null) {
            set = new HashSet();
            set.add(LogConfigE.USER_TAG.name());
            set.add(LogConfigE.AD_LOAD.name());
            set.add(LogConfigE.AD_SOURCE.name());
            // The true flag makes SPUtils commit synchronously, so the defaults are saved before
            // the method continues.
            SPUtils.getInstance(prefsName).put(enabledTagsKey, set, true);
        }
        List<LogConfigE> enabledTags = new ArrayList();
        // Stored names that match no LogConfigE constant are skipped rather than failing. The
        // result order follows the set's iteration order, not the order the constants are
        // declared.
        for (String tagStr : set) {
            LogConfigE tag = null;
            try {
                tag = LogConfigE.valueOf(tagStr);
            } catch (IllegalArgumentException e) {
            }
            if (tag != null) {
                enabledTags.add(tag);
            }
        }
        LogConfigE[] t = (LogConfigE[]) enabledTags.toArray(new LogConfigE[0]);
        if (67108864 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return t;
    }
}
