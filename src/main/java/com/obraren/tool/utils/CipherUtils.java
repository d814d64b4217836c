/*
 * Encrypts and decrypts strings with a javax.crypto Cipher, using a caller-supplied key string and
 * IV string; the transformation and key algorithm names come from StringDecryptor at run time.
 * Callers reach the methods through the instance from getInstance, and no method reads or writes
 * instance fields, so calls are independent. encryptBase64 and encryptToString share the same
 * cipher steps and differ only in the Base64 encoder applied to the ciphertext. encryptDefault
 * passes a built-in key and IV to encryptBase64, and decrypt reverses the process through
 * Decoder.Base64Decoder, turning any failure into null.
 */
package com.obraren.tool.utils;

import android.os.Build;
import android.util.Base64;

import com.quavafen.callshow.StringDecryptor;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * @Description: 加解密工具
 */
public class CipherUtils {

    private CipherUtils() {
    }

    /**
     * Created on the first getInstance call and returned unchanged on every later call.
     */
    private static CipherUtils instance;

    public static CipherUtils getInstance() {
        if (instance == null) {
            instance = new CipherUtils();
        }

        CipherUtils cipherUtils = instance;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return cipherUtils;
    }


    public String encryptBase64(String content, String charset, String password, String iv) throws Exception {
        Cipher cipher = Cipher.getInstance(StringDecryptor.decrypt(""));
        // The key is the password's bytes in the platform default charset, so its byte length sets
        // the key size; cipher.init throws if the algorithm rejects that length.
        byte[] raw = password.getBytes();
        SecretKeySpec secretKeySpec = new SecretKeySpec(raw, StringDecryptor.decrypt(""));
        cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec, new IvParameterSpec(iv.getBytes()));

        byte[] encrypted = cipher.doFinal(content.getBytes(charset));
        String encodeToString = new String(Base64.encode(encrypted, Base64.NO_WRAP), charset).trim();
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return encodeToString;
    }

    public String encryptToString(String content, String charset, String password, String iv) throws Exception {
        Cipher cipher = Cipher.getInstance(StringDecryptor.decrypt(""));
        byte[] raw = password.getBytes();
        SecretKeySpec secretKeySpec = new SecretKeySpec(raw, StringDecryptor.decrypt(""));
        cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec, new IvParameterSpec(iv.getBytes()));

        byte[] bytes = cipher.doFinal(content.getBytes(charset));
        // This is the only step that differs from encryptBase64: the ciphertext is encoded by
        // Base64Encoder instead of android.util.Base64.
        String encode = Base64Encoder.encode(bytes);

        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return encode;
    }

    public String encryptDefault(String content, String charset) throws Exception {
        // Key and IV are looked up from StringDecryptor on every call, so callers pass only the
        // text and charset.
        String password = StringDecryptor.decrypt("");
        String iv = StringDecryptor.decrypt("");
        String encryptBase64 = encryptBase64(content, charset, password, iv);
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return encryptBase64;
    }

    public String decrypt(String content, String charset, String password, String iv) throws Exception {
        // Every exception, including a wrong key, bad padding or malformed Base64, ends in the
        // catch below and returns null, so callers must check for null rather than catch.
        try {
            // Unlike the encrypt methods, the key bytes here use a charset named through
            // StringDecryptor rather than the platform default.
            byte[] raw = password.getBytes(StringDecryptor.decrypt(""));
            SecretKeySpec secretKey = new SecretKeySpec(raw, StringDecryptor.decrypt(""));
            Cipher cipher = Cipher.getInstance(StringDecryptor.decrypt(""));
            cipher.init(Cipher.DECRYPT_MODE, secretKey, new IvParameterSpec(iv.getBytes()));

            byte[] decoded = new Decoder.Base64Decoder().decode(content);
            byte[] encrypted1 = cipher.doFinal(decoded);
            String finnalString = new String(encrypted1, charset);

            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return finnalString;
        } catch (Exception ex) {
            return null;
        }
    }
}
