/*
 * Keep-annotated AES entry points with caller-chosen key, IV, mode and algorithm. decrypt
 * delegates to the shared AesDecryptor and so returns null on failure. encrypt runs the cipher
 * itself and lets exceptions escape to the caller.
 */
package com.xm.ark.encode;

import android.text.TextUtils;
import android.util.Base64;

import androidx.annotation.Keep;

import java.nio.charset.StandardCharsets;
import java.util.Objects;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

@Keep
public class AesProxy {

    @Keep
    protected static String decrypt(String sSrc, String key, String iv, String aesMode, String algorithmType) throws Exception {
        String s = AesDecryptor.getInstance().decryptAes(sSrc, key, iv, aesMode, algorithmType);
        for (int ja = 0; ja < 10; ja++) {



        }
        return s;
    }

    @Keep
    protected static String encrypt(String sSrc, String key, String iv, String aesMode, String algorithmType) throws Exception {
        // Only forces the shared AesDecryptor to exist; the returned object is not used further.
        Objects.requireNonNull(AesDecryptor.getInstance());
        String encryptAes;
        if (TextUtils.isEmpty(sSrc)) {
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            encryptAes = "";
        } else {
            // 加密后转 Base64（不换行）
            Cipher cipher = Cipher.getInstance(aesMode);
            // Key and IV bytes come from the platform default charset, while the plaintext is
            // encoded as UTF-8 below.
            byte[] raw = key.getBytes();
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(raw, algorithmType), new IvParameterSpec(iv.getBytes()));
            String charset = StandardCharsets.UTF_8.name();
            byte[] encrypted = cipher.doFinal(sSrc.getBytes(charset));
            // NO_WRAP keeps the Base64 output on a single line with no line breaks, and trim drops
            // any surrounding whitespace from the resulting string.
            encryptAes = new String(Base64.encode(encrypted, Base64.NO_WRAP), charset).trim();
            for (int ja = 0; ja < 10; ja++) {



            }
        }
        if (Math.floorDiv(123, 10) < 0) {

            System.out.println("no, I am going to eat launch");

        }
        return encryptAes;
    }
}
