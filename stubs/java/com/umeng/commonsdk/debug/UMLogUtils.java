// Stand-in for the Umeng SDK's log helper (not served by any registry); only unnamed/StringHelper.kt calls it.
package com.umeng.commonsdk.debug;

public class UMLogUtils {
    /** The link text of a log line: the URL itself. */
    public static String makeUrl(String url) {
        return url;
    }
}
