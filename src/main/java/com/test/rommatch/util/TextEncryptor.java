/*
 * Encrypts text with a javax.crypto Cipher whose transformation, key algorithm, key and IV strings
 * all come from StringDecryptor, then Base64-encodes the ciphertext without line breaks. The key
 * and IV text become bytes via getBytes(), and the content via UTF-8; any cipher or key error
 * propagates as the declared Exception.
 */
package com.test.rommatch.util;

import android.text.TextUtils;
import android.util.Base64;

import com.quavafen.callshow.StringDecryptor;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class TextEncryptor {

    private static String secretKey = StringDecryptor.decrypt("");
    private static String ivValue = StringDecryptor.decrypt("");

    /**
     * 加密并进行Base64编码
     */
    public static String encrypt(String content) throws Exception {
        // Null or empty input returns an empty string before any cipher work.
        if (TextUtils.isEmpty(content)) {
            return "";
        }
        String charset = StandardCharsets.UTF_8.name();
        String key = secretKey;
        String iv = ivValue;
        // 创建加密实例
        String transformation = StringDecryptor.decrypt("");
        String algorithm = StringDecryptor.decrypt("");
        // A new Cipher is created on each call, so concurrent calls share no cipher state.
        Cipher cipher = Cipher.getInstance(transformation);
        byte[] secretKeyBytes = key.getBytes();
        SecretKeySpec keySpec = new SecretKeySpec(secretKeyBytes, algorithm);

        // 设置加密模式和密钥
        cipher.init(Cipher.ENCRYPT_MODE, keySpec, new IvParameterSpec(iv.getBytes()));

        // 加密后的内容
        byte[] encodeText = content.getBytes(charset);
        encodeText = cipher.doFinal(encodeText);

        // 进行Base64编码并返回结果
        byte[] base64Bytes = Base64.encode(encodeText, Base64.NO_WRAP);
        String encoded = new String(base64Bytes, charset);
        return encoded.trim();
    }
}
