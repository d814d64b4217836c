/*
 * Signs request parameters with a keyed MAC and writes two extra fields into the same JSON object.
 * One field holds the module service's AK after AES encryption; the other holds a hex MAC, made
 * with the SK, over a string built from selected fields of the params. The encrypted AK is cached
 * after the first success, while the SK is fetched again on every call.
 */
package com.xm.ark.base.net;

import android.os.Build;
import android.text.TextUtils;

import com.quavafen.callshow.StringDecryptor;
import com.xm.ark.base.services.IModuleSceneAdService;
import com.xm.ark.base.services.ModuleService;
import com.xm.ark.encode.AESUtils;

import javax.crypto.Mac;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONException;
import org.json.JSONObject;

public class SecureVerifier {
    private static final String KEY_AK = StringDecryptor.decrypt("");
    private static final String KEY_SK = StringDecryptor.decrypt("");
    private static final String MAC_NAME = StringDecryptor.decrypt("");
    private static final String ENCODING = StringDecryptor.decrypt("");

    /**
     * 使用 Mac 签名方法对encryptText进行签名
     * @param encryptText 被签名的字符串
     * @param encryptKey  密钥
     */
    private static String HmacSHA1Encrypt(String encryptText, String encryptKey)throws Exception {
        // Key bytes and text bytes use the same configured encoding, so the signature depends on
        // it as well as on the algorithm name.
        byte[] data = encryptKey.getBytes(ENCODING);
        //根据给定的字节数组构造一个密钥,第二参数指定一个密钥算法的名称
        SecretKey secretKey = new SecretKeySpec(data, MAC_NAME);

        //生成一个指定 Mac 算法 的 Mac 对象
        Mac mac = Mac.getInstance(MAC_NAME);
        //用给定密钥初始化 Mac 对象
        mac.init(secretKey);

        byte[] text = encryptText.getBytes(ENCODING);
        //完成 Mac 操作
        byte[] input =  mac.doFinal(text);

        StringBuilder hex = new StringBuilder();
        for (byte b : input) {
            // OR-ing with 0x100 forces three hex digits, and substring keeps the last two, which
            // pads to two digits. For example, 0x0A gives "10a" and then "0a", and byte -1 gives
            // 0x1FF, "1ff" and then "ff". The result is 2 uppercase characters per MAC byte.
            hex.append(Integer.toHexString(b & 0xFF | 0x100).substring(1, 3));
        }
        String responseSign = hex.toString().toUpperCase();

        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }

        return responseSign;
    }

    /**
     * 为新版广告部双重加固签名，ak 与签名均非空时给params增加这两个字段
     * @param params 本地解密后的明文jsonObject
     */
    public static void SecureVerifyAdHead(JSONObject params) {
        String aesAk = SecureVerifier.getAesAk();
        // The signature is computed before the two fields are added, so it covers the params as
        // they were passed in. If either value is missing, params is left unchanged.
        String mutxSk = SecureVerifier.getEncryptData(params);
        if (!TextUtils.isEmpty(aesAk) && !TextUtils.isEmpty(mutxSk)) {
            try {
                params.put(KEY_AK, aesAk);
                params.put(KEY_SK, mutxSk);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    /** 加密后的AK，为双重加固中的ak */
    private static volatile String aesAk;

    /** @return 为双重加固的校验字段AK */
    private static String getAesAk() {
        // A null result is never cached: an empty AK or a failed encryption leaves aesAk null, so
        // the next call tries again.
        if (aesAk == null) {
            synchronized (SecureVerifier.class) {
                String ak = getAk();
                try {
                    aesAk = TextUtils.isEmpty(ak) ? null : AESUtils.encrypt(ak);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        String string = aesAk;
        for (int i = 0; i < 10; i++) {
        }

        return string;
    }

    /** @return 获取 AK */
    private static String getAk() {
        String ak = ModuleService.getService(IModuleSceneAdService.class).getAk();

        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }

        return ak;
    }

    /** @return 用 sk 对params的签名数据进行签名，用以双重加固；sk 为空时返回 null */
    private static String getEncryptData(JSONObject params) {
        String sk = getSk();
        // Without an SK no signature is made, so SecureVerifyAdHead adds neither field.
        if (TextUtils.isEmpty(sk)) {
            if (1024 * 64 * 1024 > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return null;
        }

        String signData = getSignData(params);

        String encrypt = null;
        try {
            // A MAC failure is printed and gives null, which also means no fields are added.
            encrypt = HmacSHA1Encrypt(signData, sk);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }

        return encrypt;
    }

    /** @return 签名的明文数据 */
    private static String getSignData(JSONObject params) {
        // optString gives an empty string for a missing key. In that case the content is read from
        // a second key and AES-decrypted; if decryption fails, the still-encrypted text is signed
        // instead.
        String content = params.optString(StringDecryptor.decrypt(""));
        if (TextUtils.isEmpty(content)) {
            if (params.has(StringDecryptor.decrypt(""))) {
                content = params.optString(StringDecryptor.decrypt(""));
                try {
                    content = AESUtils.decrypt(content);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        // Fixed text pieces are joined with one string field, the content and one long field;
        // optLong gives 0 when that field is missing.
        String signData = StringDecryptor.decrypt("") + params.optString(StringDecryptor.decrypt(""))
            + StringDecryptor.decrypt("") + content + StringDecryptor.decrypt("")
            + params.optLong(StringDecryptor.decrypt(""));

        if (1024 * 64 * 1024 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }

        return signData;
    }

    /** @return 获取 SK */
    private static String getSk() {
        String sk = ModuleService.getService(IModuleSceneAdService.class).getSk();

        if (1024 * 64 * 1024 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }

        return sk;
    }

}
