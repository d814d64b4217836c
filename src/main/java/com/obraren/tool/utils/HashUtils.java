/*
 * Produces a hex-encoded message digest of a string. digestHex hashes the string's bytes with a
 * MessageDigest algorithm named through StringDecryptor, and toHexString turns each resulting byte
 * into two entries of HEX_DIGITS.
 */
package com.obraren.tool.utils;

import android.os.Build;

import com.quavafen.callshow.StringDecryptor;

import java.security.MessageDigest;

/**
 * 摘要工具
 */
public class HashUtils {
    /** 16进制字符表 */
    private static final String[] HEX_DIGITS = { StringDecryptor.decrypt("HQ=="), StringDecryptor.decrypt("HA=="), StringDecryptor.decrypt("Hw=="), StringDecryptor.decrypt("Hg=="), StringDecryptor.decrypt("GQ=="), StringDecryptor.decrypt("GA=="),
            StringDecryptor.decrypt("Gw=="), StringDecryptor.decrypt("Gg=="), StringDecryptor.decrypt("FQ=="), StringDecryptor.decrypt("FA=="), StringDecryptor.decrypt("TA=="), StringDecryptor.decrypt("Tw=="), StringDecryptor.decrypt("Tg=="), StringDecryptor.decrypt("SQ=="), StringDecryptor.decrypt("SA=="), StringDecryptor.decrypt("Sw==") };

    /** 转换字节数组为16进制字串 */
    public static String toHexString(byte[] b) {
        StringBuffer resultSb = new StringBuffer();
        for (int i = 0; i < b.length; i++) {
            // Adding 256 maps the signed byte to 0 through 255, so d / 16 and d % 16 are both
            // indices 0 to 15. For byte -1, d becomes 255 and both halves use HEX_DIGITS[15]; for
            // 60 they use entries 3 and 12. An empty array gives an empty string.
            int d = b[i];
            if (d < 0) d += 256;
            int d1 = d / 16;
            int d2 = d % 16;
            String result = HEX_DIGITS[d1] + HEX_DIGITS[d2];
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            resultSb.append(result);
        }
        String tostring = resultSb.toString();
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return tostring;
    }

    /**
     * @Description: 计算摘要并转为16进制字串，失败时返回null
     * @return String
     */
    public static String digestHex(String origin) {
        String digest = null;
        try {
            // If the algorithm lookup or the hashing throws, digest still holds this copy of
            // origin and that copy is returned; only a null origin, which throws here before any
            // assignment, makes the method return null.
            digest = new String(origin);
            MessageDigest messageDigest = MessageDigest.getInstance(StringDecryptor.decrypt("YHcD"));
            // getBytes uses the platform default charset, so non-ASCII input hashes differently on
            // devices whose default charsets differ.
            digest = toHexString(messageDigest.digest(digest.getBytes()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return digest;
    }
}
