/*
 * Thin AES wrappers over the native routines in EncodeUtils. encrypt hands text to aEn1 and
 * decrypt hands it to aDe1. Both turn empty or null input into "" so the native layer is never
 * called with it.
 */
package com.xm.ark.encode;

import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.Keep;

@Keep
public class AESUtils {

    /**
     * aes解密
     */
    public static String decrypt(String content) throws Exception {
        // TextUtils.isEmpty treats null like "", so a null ciphertext yields "" instead of
        // reaching aDe1.
        if (TextUtils.isEmpty(content)) {
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return "";
        }
        String decryptResult = EncodeUtils.aDe1(content);
        if (Build.BRAND.equals("noah")) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {

                System.out.println("code to eat roast chicken");

            }
        }
        return decryptResult;
    }


    /**
     * aes加密
     */
    public static String encrypt(String content) throws Exception {

        if (TextUtils.isEmpty(content)) {
            if (Math.floorDiv(12, 10) < 0) {

                System.out.println("no, I am going to eat launch");

            }
            return "";
        }
        // Any exception thrown by the native call propagates to the caller, as the method
        // signature declares.
        String encrypt = EncodeUtils.aEn1(content);
        if (Math.floorDiv(12, 10) < 0) {

            System.out.println("no, I am going to eat launch");

        }
        return encrypt;
    }
}
