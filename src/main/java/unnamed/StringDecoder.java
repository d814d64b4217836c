/*
 * Decodes a Base64 string (no line wrapping) through EventTracker.decode, XORs the bytes in place
 * with a fixed key, and returns the result as UTF-8 text.
 */
package unnamed;

import android.util.Base64;

import java.io.UnsupportedEncodingException;

/**
 * 解码字符串工具类
 */

public final class StringDecoder {

    public static String decode(String encodedContent) {
        String result;
        
        try {
            byte[] bytes =  EventTracker.decode(encodedContent, Base64.NO_WRAP);
            XorCipher.xor(bytes, "1480037673");
            result =  new String(bytes, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            byte[] bytes =  EventTracker.decode(encodedContent, Base64.NO_WRAP);
            XorCipher.xor(bytes, "1480037673");
            result =  new String(bytes);
        }

        if (16<<22 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }

        return result;
    }

}
