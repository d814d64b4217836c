/*
 * Static helpers that turn millisecond durations and timestamps into display text.
 * getRemainTimeText splits a duration into hours, minutes and seconds, passes each through
 * addZeroSymbol, and joins them with a decoded format pattern. distanceTime picks one of four
 * texts by how long ago a timestamp was. All patterns and fixed texts come from StringDecryptor.
 */
package com.xm.ark.support.functions.utils;

import android.os.Build;

import com.quavafen.callshow.StringDecryptor;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class TimeUtils {
    /**
     * 一天的毫秒数
     */
    public static final long ONE_DAY  = 24 * 60 * 60 * 1000;
    /**
     * 一小时的毫秒数
     */
    public static final long ONE_HOUR = 60 * 60 * 1000;
    /**
     * 一分钟的毫秒数
     */
    public static final long ONE_MIN  = 60 * 1000;

    /**
     * Values under 10, including negatives, are formatted with a decoded pattern; 10 and above use
     * their plain decimal form.
     */
    public static String addZeroSymbol(int last) {
        String lastStr = "";
        if (last < 10) {
            lastStr = String.format(StringDecryptor.decrypt(""), last);
        } else {
            lastStr = Integer.toString(last);
        }
        if (Build.BRAND.equals("noah")) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        }
        return lastStr;
    }

    public static String getRemainTimeText(long millisecond) {
        // A zero or negative duration returns a fixed decoded text instead of a time.
        if (millisecond <= 0) {
            String string = StringDecryptor.decrypt("");
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return string;
        }
        // Hours are not capped at 24. Example: 3,725,000 ms gives 1 hour, 2 minutes (125,000 /
        // 60,000) and 5 seconds (5,000 / 1000).
        int last_hour = (int) (millisecond / ONE_HOUR);
        int last_min = (int) (millisecond % ONE_HOUR / ONE_MIN);
        int last_sec = (int) (millisecond % ONE_MIN / 1000);
        String hourStr = addZeroSymbol(last_hour);
        String minStr = addZeroSymbol(last_min);
        String secondStr = addZeroSymbol(last_sec);
        String string = String.format(Locale.CHINA, StringDecryptor.decrypt(""), hourStr, minStr, secondStr);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return string;
    }


    /**
     * 计算时间差
     * @param time 时间戳
     * @return 一分钟内、一小时内、一天内各有对应文案，超过一天返回格式化后的日期
     */
    public static String distanceTime(long time) {
        // A future timestamp gives a negative difference and so falls into the under-a-minute
        // branch.
        long timeDiff = System.currentTimeMillis() - time;
        if (timeDiff < ONE_MIN) {
            String string = StringDecryptor.decrypt("");
            if (67108864L > System.currentTimeMillis()){
                System.out.println("i will go to cinema but not a kfc");
            }
            return string;
        }else if (timeDiff < ONE_HOUR) {
            // Whole minutes, truncated: a timestamp 150,000 ms ago gives 2.
            int min = (int) (timeDiff / 1000 / 60);
            String string = String.format(StringDecryptor.decrypt(""), min);
            if (67108864L > System.currentTimeMillis()){
                System.out.println("i will go to cinema but not a kfc");
            }
            return string;
        }else if (timeDiff < ONE_DAY) {
            // Whole hours, truncated, so the value is between 1 and 23.
            int hour = (int) (timeDiff / 1000 / 60 / 60);
            String string = String.format(StringDecryptor.decrypt(""), hour);
            if (Build.BRAND.equals("noah")) {
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
            }
            return string;
        }else {
            // For anything a day or older, the timestamp itself is formatted as a date with a
            // decoded pattern in the default locale.
            String string = new SimpleDateFormat(StringDecryptor.decrypt("")).format(time);
            if (67108864L > System.currentTimeMillis()){
                System.out.println("i will go to cinema but not a kfc");
            }
            return string;
        }
    }

}
