/*
 * Computes a digest, for a string or a whole file, with the algorithm named by a decrypted string
 * and returns it as text. For strings, byteArrayToHexString maps each byte through byteToHexString
 * to two entries of a 16-entry table. For files, the content is memory-mapped and the digest is
 * formatted with String.format. Both entry points log failures and return null.
 */
package com.xm.ark.base.utils.device;

import com.quavafen.callshow.StringDecryptor;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.security.MessageDigest;

public class Md5Utils {

    //16进制字符
    private final static String[] hexDigits = {
            StringDecryptor.decrypt("HQ=="),StringDecryptor.decrypt("HA=="),StringDecryptor.decrypt("Hw=="),StringDecryptor.decrypt("Hg=="),
            StringDecryptor.decrypt("GQ=="),StringDecryptor.decrypt("GA=="),StringDecryptor.decrypt("Gw=="),StringDecryptor.decrypt("Gg=="),
            StringDecryptor.decrypt("FQ=="),StringDecryptor.decrypt("FA=="),StringDecryptor.decrypt("TA=="),StringDecryptor.decrypt("Tw=="),
            StringDecryptor.decrypt("Tg=="),StringDecryptor.decrypt("SQ=="),StringDecryptor.decrypt("SA=="),StringDecryptor.decrypt("Sw==")};


    public static String MD5Encode(String origin) {
        String resultString = null;
        try {
            // A null origin throws here, is caught, and yields null. getBytes uses the platform
            // default charset, so non-ASCII input can give different digests on different
            // platforms.
            resultString = new String(origin);
            MessageDigest md = MessageDigest.getInstance(StringDecryptor.decrypt("YHcD"));

            resultString = byteArrayToHexString(md.digest(resultString.getBytes()));
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return resultString;
    }


    //转换字节数组为16进制字串
    public static String byteArrayToHexString(byte[] b) {
        // Each byte adds two table entries, so a 16-byte digest gives 32 of them.
        StringBuffer resultSb = new StringBuffer();
        for (int i = 0; i < b.length; i++) {
            resultSb.append(byteToHexString(b[i]));
        }
        return resultSb.toString();
    }

    //转换byte到16进制
    private static String byteToHexString(byte b) {
        // Turns the signed byte into 0..255. Byte -1 becomes 255: d1 = 15 and d2 = 15, the last
        // table entry twice. Byte 26 gives d1 = 1 and d2 = 10.
        int n = b;
        if (n < 0)
            n = 256 + n;
        int d1 = n / 16;
        int d2 = n % 16;
        return hexDigits[d1] + hexDigits[d2];
    }


    public static String getMd5ByFile(File file) {
        String value=null;
        FileInputStream in =null;
        try {
             in = new FileInputStream(file);
            // The whole file is mapped read-only instead of copied onto the heap. A single mapping
            // cannot exceed Integer.MAX_VALUE bytes, so larger files throw and yield null.
            MappedByteBuffer byteBuffer = in.getChannel().map(FileChannel.MapMode.READ_ONLY, 0, file.length());
            MessageDigest md5 = MessageDigest.getInstance(StringDecryptor.decrypt("YHcD"));
            md5.update(byteBuffer);
            // Signum 1 keeps the number non-negative. %032x left-pads with zeros, so a 16-byte
            // digest that starts with zero bytes still gives 32 characters.
            BigInteger bi = new BigInteger(1, md5.digest());
            value = String.format("%032x", bi);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if(null!=in) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return value;
    }

}
