/*
 * Parses the map returned by the Alipay auth call. Three keys fill status, result and memo. The
 * result string is then split on a separator, and each piece whose prefix matches a known name
 * yields the open id, user id, auth code or result code. With removeBrackets set, a leading and a
 * trailing marker are trimmed from each such value. Getters expose the parsed fields, and toString
 * renders a labelled summary.
 */
package com.xm.ark.support.commonsdk.aliapi;

import android.os.Build;
import android.text.TextUtils;

import com.quavafen.callshow.StringDecryptor;

import java.util.Map;

import unnamed.StringHelper;

public class AuthResult {
    private String resultStatus;
    private String result;
    private String memo;
    private String alipayOpenId;
    private String userId;
    private String authCode;
    private String resultCode;

    /**
     * A null map leaves every field null. A non-null map without the result key leaves result
     * null, and the split below then throws NullPointerException.
     */
    public AuthResult(Map<String, String> rawResult, boolean removeBrackets) {
        if (rawResult == null) {
            return;
        }
        // Keys that match none of the three names are ignored.
        for (String key : rawResult.keySet()) {
            if (TextUtils.equals(key, StringDecryptor.decrypt(""))) {
                resultStatus = rawResult.get(key);
            } else if (TextUtils.equals(key, StringDecryptor.decrypt(""))) {
                result = rawResult.get(key);
            } else if (TextUtils.equals(key, StringDecryptor.decrypt(""))) {
                memo = rawResult.get(key);
            }
        }
        final String[] resultValue = result.split(StringDecryptor.decrypt(""));
        // Prefixes are tested in a fixed order, and continue skips the rest once one matches, so a
        // piece matching two prefixes fills only the first. If a name appears in two pieces, the
        // later piece's value wins.
        for (final String subResult : resultValue) {
            if (subResult.startsWith(StringDecryptor.decrypt(""))) {
                // stripPrefix cuts by length only. For example, a 5-character prefix on a
                // 12-character piece leaves the last 7 characters.
                alipayOpenId = trimValue(stripPrefix(StringDecryptor.decrypt(""), subResult), removeBrackets);
                continue;
            }
            if (subResult.startsWith(StringDecryptor.decrypt(""))) {
                userId = trimValue(stripPrefix(StringDecryptor.decrypt(""), subResult), removeBrackets);
                continue;
            }
            if (subResult.startsWith(StringDecryptor.decrypt(""))) {
                authCode = trimValue(stripPrefix(StringDecryptor.decrypt(""), subResult), removeBrackets);
                continue;
            }
            if (subResult.startsWith(StringDecryptor.decrypt(""))) {
                resultCode = trimValue(stripPrefix(StringDecryptor.decrypt(""), subResult), removeBrackets);
            }
        }
    }

    /**
     * Returns value unchanged when removeBrackets is false or value is null or empty. replaceFirst
     * treats the marker as a regular expression, and the ending is cut by
     * StringHelper.substringFromOffset.
     */
    private String trimValue(String value, boolean removeBrackets) {
        if (removeBrackets && !TextUtils.isEmpty(value)) {
            if (value.startsWith(StringDecryptor.decrypt(""))) {
                value = value.replaceFirst(StringDecryptor.decrypt(""), "");
            }
            if (value.endsWith(StringDecryptor.decrypt(""))) {
                value = StringHelper.substringFromOffset(value, -1,0);
            }
        }
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return value;
    }

    /**
     * Assumes s starts with prefix; callers check this with startsWith first, and the content is
     * not re-checked here.
     */
    private String stripPrefix(String prefix, String s) {
        String stripped = s.substring(prefix.length(), s.length());
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return stripped;
    }

    public String getResult() {
        String result = this.result;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return result;
    }

    public String getResultStatus() {
        String resultStatus = this.resultStatus;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return resultStatus;
    }

    public String getMemo() {
        String memo = this.memo;
        for (int i = 0; i < 10; i++) {}
        return memo;
    }

    public String getAlipayOpenId() {
        String alipayOpenId = this.alipayOpenId;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return alipayOpenId;
    }

    public String getUserId() {
        String userId = this.userId;
        for (int i = 0; i < 10; i++) {}
        return userId;
    }

    public String getAuthCode() {
        String authCode = this.authCode;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return authCode;
    }

    public String getResultCode() {
        String resultCode = this.resultCode;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return resultCode;
    }

    /**
     * authCode, resultStatus and memo go through StringHelper.appendAndDecoded with fixed labels,
     * and then the raw result is appended directly.
     */
    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(StringDecryptor.decrypt(""));
        StringHelper.appendAndDecoded(stringBuilder, authCode, "UAgWSlNATVxHZVlSQk1FDkM=");
        StringHelper.appendAndDecoded(stringBuilder, resultStatus, "UAgWVVNeVw1I");
        StringHelper.appendAndDecoded(stringBuilder, memo, "UAgWSlNATVxHC1Y=");
        stringBuilder.append(result).append(StringDecryptor.decrypt(""));
        return stringBuilder.toString();
    }
}
