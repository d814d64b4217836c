/*
 * Bridges to a native library that does request signing and several payload transforms, exposed as
 * static native methods plus small Java helpers. The library is loaded in the static initializer,
 * so the first use of the class loads it before any native method can run. The two JSON helpers
 * pull a value, a fallback value decrypted through AESUtils, and a long from the request object,
 * then pass them to the matching native signer, turning any exception into "".
 */
package com.xm.ark.encode;

import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.quavafen.callshow.StringDecryptor;

import org.json.JSONObject;

public class EncodeUtils {

    static {
        // The result of this first call is discarded; the next call supplies the library name to
        // System.loadLibrary, which throws UnsatisfiedLinkError if that library cannot be found.
        StringDecryptor.decrypt("");
        System.loadLibrary(StringDecryptor.decrypt(""));
    }

    public static native String signRequestBody(String value);

    public static native String doSign(String source, String content, long time);

    public static native String doOpenSign(String source, String content, long time);

    public static native String aEn1(String value);

    public static native String aDe1(String value);

    public static native String aEn2(String value);

    public static native String aDe2(String value);

    public static native String aEn3(String value);

    public static native String aDe3(String value);

    public static native String decryptByPublic(String value);

    /**
     * 获取签名结果，出错时返回空串
     */
    public static String buildSignFromJson(@NonNull JSONObject mReqObj) {
        try {

            String d2 = mReqObj.optString(StringDecryptor.decrypt(""));
            // org.json optString gives "" for an absent key, so the fallback runs when the first
            // field is missing or empty and the second key is present; its value is decrypted with
            // AESUtils, which calls native aDe1.
            if (TextUtils.isEmpty(d2) && mReqObj.has(StringDecryptor.decrypt(""))) {
                String decrypt = mReqObj.optString(StringDecryptor.decrypt(""));
                d2 = AESUtils.decrypt(decrypt);
            }


            // optLong gives 0 when the key is absent or not numeric, so the signer then receives
            // time 0.
            String mReqObjData = doSign(mReqObj.optString(StringDecryptor.decrypt("")),
                    d2, mReqObj.optLong(StringDecryptor.decrypt("")));


            for (int ja = 0; ja < 10; ja++) {



            }
            return mReqObjData;
        } catch (Exception e) {
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return "";
        }


    }

    public static String encryptPayload(String payload) {
        String s = aEn2(payload);
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return s;
    }

    /**
     * 获取开放签名结果，出错时返回空串
     */
    public static String buildOpenSignFromJson(@NonNull JSONObject mReqObj) {
        try {

            String d2 = mReqObj.optString(StringDecryptor.decrypt(""));
            // Same fallback as buildSignFromJson: an empty first field is replaced by the
            // AES-decrypted value of the second key when that key exists.
            if (TextUtils.isEmpty(d2) && mReqObj.has(StringDecryptor.decrypt(""))) {
                String decrypt = mReqObj.optString(StringDecryptor.decrypt(""));
                d2 = AESUtils.decrypt(decrypt);
            }

            String mReqObjData = doOpenSign(mReqObj.optString(StringDecryptor.decrypt("")),
                    d2, mReqObj.optLong(StringDecryptor.decrypt("")));
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return mReqObjData;
        } catch (Exception e) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return "";
        }
    }

    public static String encryptPayloadV3(String payload) {
        String s = aEn3(payload);

        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return s;
    }

    public static String decryptPayload(String payload) {
        String s = aDe3(payload);

        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return s;
    }
}
