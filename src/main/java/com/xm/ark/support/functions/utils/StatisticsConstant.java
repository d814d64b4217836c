/*
 * Holds three static string constants, each decoded once at class initialization through
 * StringDecryptor.
 */
package com.xm.ark.support.functions.utils;

import com.quavafen.callshow.StringDecryptor;

public class StatisticsConstant {
    //转盘
    public final static String WheelFragment_Activity = StringDecryptor.decrypt("HA==");
    //成语答题
    public final static String IdiomAnswerFragment_Activity = StringDecryptor.decrypt("Hw==");
    //签到福利
    public final static String SdkSignFuliActivity_Activity = StringDecryptor.decrypt("GA==");
}
