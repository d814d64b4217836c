/*
 * Stand-in for the app's native signing/encryption library (loaded by EncodeUtils under a hidden name), which can't
 * be had: the test host's part, as a Robolectric shadow (registered for every test in robolectric.properties).
 * The static block's System.loadLibrary is skipped; the native methods get plain Java forms: aEnN is Base64 of the
 * UTF-8 bytes and aDeN its inverse, the signs are the hex SHA-256 of their inputs, and decryptByPublic reads what
 * the server sends as it is (the server's RSA layer has no key here; stubs/server sends its text unencrypted).
 */
package com.xm.ark.encode;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;

@Implements(value = EncodeUtils.class, isInAndroidSdk = false)
public class ShadowEncodeUtils {

    @Implementation
    protected static void __staticInitializer__() {
    }

    @Implementation
    protected static String signRequestBody(String value) {
        return sha256(value);
    }

    @Implementation
    protected static String doSign(String source, String content, long time) {
        return sha256(source + "\n" + content + "\n" + time);
    }

    @Implementation
    protected static String doOpenSign(String source, String content, long time) {
        return sha256("open\n" + source + "\n" + content + "\n" + time);
    }

    @Implementation
    protected static String aEn1(String value) {
        return encode(value);
    }

    @Implementation
    protected static String aDe1(String value) {
        return decode(value);
    }

    @Implementation
    protected static String aEn2(String value) {
        return encode(value);
    }

    @Implementation
    protected static String aDe2(String value) {
        return decode(value);
    }

    @Implementation
    protected static String aEn3(String value) {
        return encode(value);
    }

    @Implementation
    protected static String aDe3(String value) {
        return decode(value);
    }

    @Implementation
    protected static String decryptByPublic(String value) {
        return value;
    }

    /** Base64 of the UTF-8 bytes (what stubs/server decodes). */
    public static String encode(String value) {
        return value == null ? null : Base64.getEncoder().encodeToString(value.getBytes(StandardCharsets.UTF_8));
    }

    public static String decode(String value) {
        return value == null ? null : new String(Base64.getMimeDecoder().decode(value.trim()), StandardCharsets.UTF_8);
    }

    private static String sha256(String value) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(String.valueOf(value).getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
