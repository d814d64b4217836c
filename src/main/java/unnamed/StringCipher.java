/*
 * Decodes the input to bytes with EventTracker.decodeToBytes (mode 2), XORs them in place with a
 * fixed key through XorCipher2, and turns the result into a UTF-8 string.
 */
package unnamed;

import java.io.UnsupportedEncodingException;

/**
 * 字符串加解密工具
 */
public final class StringCipher {

    /**
     * 解密
     */
    public static String decrypt(String encryptStr) {
        try {
            byte[] encryptBytes = EventTracker.decodeToBytes(encryptStr, 2);
            XorCipher2.xorWithKey(encryptBytes, "1479142019");
            return new String(encryptBytes, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // If UTF-8 is unsupported, the bytes are decoded and XORed again and then read with
            // the platform default charset.
            byte[] encryptBytes = EventTracker.decodeToBytes(encryptStr, 2);
            XorCipher2.xorWithKey(encryptBytes, "1479142019");
            return new String(encryptBytes);
        }
    }
}
