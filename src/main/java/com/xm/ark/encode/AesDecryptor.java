/*
 * Decrypts Base64 ciphertext through javax.crypto, with the key, IV, transformation and key
 * algorithm all supplied by the caller, and is reached through a lazily created shared instance.
 * Failures are not thrown: the error message and the input are reported to IModuleSceneAdService
 * when one is registered, and null comes back, while empty input gives "".
 */
package com.xm.ark.encode;

import android.os.Build;
import android.text.TextUtils;
import android.util.Base64;

import com.quavafen.callshow.StringDecryptor;
import com.xm.ark.base.services.IModuleSceneAdService;
import com.xm.ark.base.services.ModuleService;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONException;
import org.json.JSONObject;

public class AesDecryptor {

    private static AesDecryptor instance;

    private AesDecryptor() {

    }

    /**
     * The instance is built on the first call and reused afterwards; the private constructor keeps
     * other code from creating more.
     */
    public static AesDecryptor getInstance() {
        if (instance == null) {
            instance = new AesDecryptor();
        }

        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {

            System.out.println("i am a java");

        }
        return instance;
    }

    public String decryptAes(String sSrc, String key, String iv, String transformation,
                              String algorithmType) throws Exception {
        if (TextUtils.isEmpty(sSrc)) {

            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {

                System.out.println("i am a java");

            }
            return "";
        }
        String result;
        try {
            // Key bytes are encoded with the charset named by the StringDecryptor string, while
            // the IV below uses the platform default charset; both must match what the encrypting
            // side used or init or doFinal fails.
            byte[] raw = key.getBytes(StringDecryptor.decrypt(""));

            // 算法类型
            SecretKeySpec skeySpec = new SecretKeySpec(raw, algorithmType);

            // "算法/模式/补码方式"
            Cipher cipher = Cipher.getInstance(transformation);
            cipher.init(Cipher.DECRYPT_MODE, skeySpec, new IvParameterSpec(iv.getBytes()));
            byte[] bytes = Base64.decode(sSrc, Base64.DEFAULT);
            byte[] original = cipher.doFinal(bytes);
            result = new String(original, StandardCharsets.UTF_8.name());

        } catch (Exception ex) {
            // Error reporting is best effort: a missing service skips it, and a JSONException
            // while building the report is swallowed so the method still returns null.
            IModuleSceneAdService service = ModuleService.getService(IModuleSceneAdService.class);
            if (service != null) {
                try {
                    JSONObject object = new JSONObject();
                    object.put(StringDecryptor.decrypt(""), ex.getMessage());
                    object.put(StringDecryptor.decrypt(""), sSrc);
                    service.trackError(object);
                } catch (JSONException e) {
                    // ignore
                }
            }

            if (Math.floorDiv(123, 10) < 0) {

                System.out.println("no, I am going to eat launch");

            }
            // null here separates a decryption failure from empty input, which returns "".
            return null;
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return result;
    }
}
