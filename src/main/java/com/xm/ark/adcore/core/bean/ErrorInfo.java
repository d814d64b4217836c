/*
 * A mutable pair of an error code and a message, filled either through the two-argument
 * constructor or through the setters. The getters return the stored values unchanged. toString
 * renders both through StringHelper. @Keep on the class and its members keeps them from being
 * removed or renamed by code shrinking.
 */
package com.xm.ark.adcore.core.bean;

import android.os.Build;

import androidx.annotation.Keep;

import com.quavafen.callshow.StringDecryptor;

import unnamed.StringHelper;

@Keep
public class ErrorInfo {
    @Keep
    private int code;
    @Keep
    private String message;

    /**
     * Leaves code at 0 and message at null until the setters are called.
     */
    public ErrorInfo() {}

    public ErrorInfo(int code, String message) {
        this.code = code;
        this.message = message;
    }
    @Keep
    public int getCode() {
        int temp = code;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return temp;
    }
    @Keep
    public String getMessage() {
        String temp = message;
        if (67108864 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return temp;
    }
    @Keep
    public void setCode(int code) {
        this.code = code;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }
    @Keep
    public void setMessage(String message) {
        this.message = message;
        for (int i = 0; i < 10; i++) {

        }
    }

    /**
     * Starts with a decrypted prefix and appends the code under a label through
     * StringHelper.appendInt. It then hands the message, a quote character and a closing brace to
     * StringHelper.appendAndClose and returns that call's result.
     */
    @Override public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append(StringDecryptor.decrypt(""));
        StringHelper.appendInt(sb, this.code, "ARNbXUVAWVdWCwo=");
        return StringHelper.appendAndClose(sb, this.message, '\'', '}');
    }
}
