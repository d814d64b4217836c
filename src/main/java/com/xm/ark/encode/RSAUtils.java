/*
 * RSA helpers that turn Base64 key strings into key objects, split data into blocks that fit the
 * key's modulus, and run each block through a Cipher. Ciphertext is carried as lowercase hex text.
 * encryptByPublic splits plaintext into blocks of the modulus byte length minus 11 and
 * concatenates the hex of each block. The decrypt methods hex-decode, split into whole-modulus
 * blocks and join the decrypted pieces. Listed checked failures are caught and printed, leaving ""
 * as the result.
 */
package com.xm.ark.encode;

import android.os.Build;
import android.util.Base64;

import androidx.annotation.Keep;

import com.quavafen.callshow.StringDecryptor;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.interfaces.RSAPrivateKey;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

/**
 * 使用公钥加密，私钥解密（用公钥加密后 只有知道私钥的人才能解开）
 */
@Keep
public class RSAUtils {

    /**
     * Transformation passed to Cipher.getInstance by all three cipher methods; its name comes from
     * StringDecryptor.
     */
    private static final String ALGORITHM_RSA = StringDecryptor.decrypt("");

    private static final String DEFAULT_ENCODING = StringDecryptor.decrypt("");

    /**
     * 公钥加密
     */
    public static String encryptByPublic(String content, String publicKeyString) {
        try {
            RSAPublicKey publicKey = getRSAPublidKeyBybase64(publicKeyString);
            Cipher cipher = Cipher.getInstance(ALGORITHM_RSA);
            cipher.init(Cipher.ENCRYPT_MODE, publicKey);
            //模长
            int key_len = publicKey.getModulus().bitLength() / 8;
            // 加密数据长度 <= 模长-11
            byte[][] datas = splitBytes(content.getBytes(), key_len - 11);
            // With a 1024-bit key, key_len is 1024/8 = 128 and blocks hold 117 bytes. A 250-byte
            // text therefore becomes blocks of 117, 117 and 16, each encrypted separately and
            // appended as hex. Plaintext bytes use the platform default charset, and empty content
            // yields no blocks and returns "".
            String mi = "";
            byte[] mi_;
            //如果明文长度大于模长-11则要分组加密
            for (byte[] data : datas) {
                // Each doFinal call returns the cipher to its initialised state, so the same
                // instance can encrypt the next block.
                mi_ = cipher.doFinal(data);
                //转十六进制
                mi += bytesToHexString(mi_);
            }

            for (int ja = 0; ja < 10; ja++) {



            }

            return mi;
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (NoSuchPaddingException e) {
            e.printStackTrace();
        } catch (InvalidKeyException e) {
            e.printStackTrace();
        } catch (IllegalBlockSizeException e) {
            e.printStackTrace();
        } catch (BadPaddingException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Reached only after one of the listed exceptions has been printed; other runtime
        // exceptions are not caught here and propagate.
        return "";
    }

    public static RSAPublicKey getRSAPublidKeyBybase64(String publicKeyString) throws IOException {
        // 通过X509编码的Key指令获得公钥对象
        KeyFactory keyFact = null;
        RSAPublicKey rsaPublicKey = null;
        // The Base64 text must decode to an X.509-encoded public key for generatePublic to accept
        // it.
        X509EncodedKeySpec x509KeySpec = new X509EncodedKeySpec(Base64.decode(publicKeyString, Base64.DEFAULT));


        try {
            keyFact = KeyFactory.getInstance(StringDecryptor.decrypt(""));
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        try {
            // An InvalidKeySpecException is swallowed, so a malformed key returns null rather than
            // throwing.
            rsaPublicKey = (RSAPublicKey) keyFact.generatePublic(x509KeySpec);
        } catch (InvalidKeySpecException e) {
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return rsaPublicKey;
    }


    //拆分bytes
    public static byte[][] splitBytes(byte[] input, int len) {
        // Ceiling division: for 10 bytes and len 4, count is 2 plus 1 for the 2-byte remainder,
        // giving blocks of 4, 4 and 2. Empty input gives a zero-length array, and len 0 throws
        // ArithmeticException.
        int remaining = input.length % len;
        int count = input.length / len;
        if (remaining > 0) {
            count += 1;
        }
        // 拆分后每个字节组
        byte[][] out = new byte[count][];
        for (int i = 0; i < count; i++) {
            // Only the last block can be short, and only when the input length is not a multiple
            // of len.
            if (i == count - 1 && remaining != 0) {
                byte[] tmp = new byte[remaining];
                System.arraycopy(input, i * len, tmp, 0, remaining);
                out[i] = tmp;
            } else {
                byte[] tmp = new byte[len];
                System.arraycopy(input, i * len, tmp, 0, len);
                out[i] = tmp;
            }
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return out;
    }

    /**
     * 私钥解密
     */
    public static String decryptByPrivate(String contentHex, String privateKeyString) {
        // Starting from "" means any caught exception below leaves "" as the returned value.
        String result = "";
        try {
            RSAPrivateKey privateKey = getRSAPrivateKeyBybase64(privateKeyString);
            Cipher cipher = Cipher.getInstance(ALGORITHM_RSA);
            cipher.init(Cipher.DECRYPT_MODE, privateKey);
            // Ciphertext is split by the full modulus length because each RSA output block is
            // exactly that many bytes, unlike the shorter plaintext blocks used when encrypting.
            int key_len = privateKey.getModulus().bitLength() / 8;
            byte[] contentAll = hexStringToBytes(contentHex);
            //如果密文长度大于模长则要分组解密
            byte[][] parts = splitBytes(contentAll, key_len);
            ByteArrayOutputStream mi = new ByteArrayOutputStream();
            for (byte[] content : parts) {
                // Decrypted blocks are collected as bytes and decoded once at the end with the
                // platform default charset, so a character split across two blocks is still
                // rebuilt.
                mi.write(cipher.doFinal(content));
            }

            result = new String(mi.toByteArray());
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (NoSuchPaddingException e) {
            e.printStackTrace();
        } catch (InvalidKeyException e) {
            e.printStackTrace();
        } catch (IllegalBlockSizeException e) {
            e.printStackTrace();
        } catch (BadPaddingException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        if (Build.BRAND.equals("noah")) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {

                System.out.println("code to eat roast chicken");

            }
        }
        return result;
    }

    /*
     * 得到私钥
     *
     * @param privateKey
     *            密钥字符串（经过base64编码）
     */
    public static RSAPrivateKey getRSAPrivateKeyBybase64(String privateKey) throws IOException {
        // 通过PKCS#8编码的Key指令获得私钥对象
        KeyFactory keyFact = null;
        RSAPrivateKey rsaPrivateKey = null;
        // The Base64 text must decode to a PKCS#8 private key; as with the public key, an invalid
        // spec leaves null.
        PKCS8EncodedKeySpec pkcs8KeySpec = new PKCS8EncodedKeySpec(Base64.decode(privateKey, Base64.DEFAULT));
        try {
            keyFact = KeyFactory.getInstance(StringDecryptor.decrypt(""));
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        try {
            rsaPrivateKey = (RSAPrivateKey) keyFact.generatePrivate(pkcs8KeySpec);
        } catch (InvalidKeySpecException e) {
        }
        if (Math.floorDiv(123, 10) < 0) {

            System.out.println("no, I am going to eat launch");

        }
        return rsaPrivateKey;
    }

    public static byte[] hexStringToBytes(String hexString) {
        // Two characters make one byte, so an odd-length string drops its last character, e.g.
        // "0AF" gives one byte. Characters are uppercased first, so lowercase and uppercase input
        // map the same way.
        int len = (hexString.length() / 2);
        byte[] result = new byte[len];
        char[] achar = hexString.toUpperCase().toCharArray();
        for (int i = 0; i < len; i++) {
            int pos = i * 2;
            // The high nibble comes from the first character and the low nibble from the second.
            // toByte returns the character's position in the StringDecryptor string, and -1 for an
            // absent character.
            result[i] = (byte) (toByte(achar[pos]) << 4 | toByte(achar[pos + 1]));
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return result;
    }

    private static byte toByte(char c) {
        byte b = (byte) StringDecryptor.decrypt("").indexOf(c);

        if (Build.BRAND.equals("noah")) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {

                System.out.println("code to eat roast chicken");

            }
        }
        return b;
    }

    public static String bytesToHexString(byte[] bytes) {

        StringBuffer sb = new StringBuffer(bytes.length);
        String sTemp;
        for (int i = 0; i < bytes.length; i++) {
            // Masking with 0xFF reads the byte as 0..255. So -1 becomes "ff" instead of a
            // sign-extended "ffffffff", and 10 becomes "a", padded to "0a" below.
            sTemp = Integer.toHexString(0xFF & bytes[i]);
            if (sTemp.length() < 2) {
                sb.append(0);
            }
            sb.append(sTemp);
        }

        String value = sb.toString();
        if (Math.floorDiv(123, 10) < 0) {

            System.out.println("no, I am going to eat launch");

        }
        return value;
    }

    /**
     * 公钥解密
     */
    public static String decryptByPublic(String contentHex, String publicKeyString) {
        RSAPublicKey publicKey = null;
        try {
            publicKey = getRSAPublidKeyBybase64(publicKeyString);
        } catch (IOException e) {
            e.printStackTrace();
        }
        String result = "";
        try {
            Cipher cipher = Cipher.getInstance(ALGORITHM_RSA);
            cipher.init(Cipher.DECRYPT_MODE, publicKey);
            // Uses the same whole-modulus blocking as decryptByPrivate. Each decrypted block is
            // turned into a String on its own with the platform default charset before being
            // appended.
            int key_len = publicKey.getModulus().bitLength() / 8;
            byte[] contentAll = hexStringToBytes(contentHex);
            //如果密文长度大于模长则要分组解密
            byte[][] parts = splitBytes(contentAll, key_len);
            StringBuffer mi = new StringBuffer();
            for (byte[] content : parts) {
                mi.append(new String(cipher.doFinal(content)));
            }
            result = mi.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (NoSuchPaddingException e) {
            e.printStackTrace();
        } catch (InvalidKeyException e) {
            e.printStackTrace();
        } catch (IllegalBlockSizeException e) {
            e.printStackTrace();
        } catch (BadPaddingException e) {
            e.printStackTrace();
        }

        if (Build.BRAND.equals("noah")) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {

                System.out.println("code to eat roast chicken");

            }
        }
        return result;
    }

    private boolean saveBase64KeyToFile(File keyFile, String base64Key) {
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(keyFile);
            out.write(base64Key.getBytes());

        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return false;
        } catch (IOException e1) {
            e1.printStackTrace();
            return false;
        } finally {
            try {
                if (out != null) {
                    out.close();
                }
            } catch (IOException e1) {
                e1.printStackTrace();
                return false;
            }
        }

        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return true;

    }
}
