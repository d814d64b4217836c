/*
 * Static helpers for building analytics properties. They merge and copy JSON objects, choose
 * between two ints by a mode code, and normalise the device manufacturer name against a fixed
 * list. That list is the only shared state.
 */
package com.xm.ark.sensorsdata;

import android.os.Build;
import android.text.TextUtils;

import com.quavafen.callshow.StringDecryptor;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

public class StatisticsDataAUtils {
    public static final int DEFAULT_MODE = 0;
    /**
     * Three decrypted names. getManufacturer checks them in this order, case-insensitively.
     */
    private static final List<String> KNOWN_MANUFACTURERS = new ArrayList<String>() {{
        add(StringDecryptor.decrypt(""));
        add(StringDecryptor.decrypt(""));
        add(StringDecryptor.decrypt(""));
    }};

    /**
     * JSonObject 合并，忽略 key 大小写
     */
    public static void mergeJsonIgnoreCase(JSONObject src, JSONObject target) {
        // Any exception ends the merge silently, and the keys handled before it stay merged.
        try {
            Iterator<String> iterator = src.keys();
            while (iterator.hasNext()) {
                String key = iterator.next();
                Iterator<String> targetIterator = target.keys();
                while (targetIterator.hasNext()) {
                    String targetKey = targetIterator.next();
                    // An empty src key skips this search and is put as is. toLowerCase uses the
                    // default locale.
                    if (!TextUtils.isEmpty(key) && key.toLowerCase().equals(targetKey.toLowerCase())) {
                        // The loop breaks right after remove, so the target iterator is never
                        // advanced past the removal.
                        target.remove(targetKey);
                        break;
                    }
                }
                // src's spelling wins: merging src {"name":2} into target {"Name":1} leaves
                // {"name":2}.
                target.put(key, src.get(key));
            }
        } catch (Exception e) {
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }


    /**
     * Modes 0 and 2 give defaultValue, and any other mode gives value. selectValue(1,5,9) returns
     * 9, while selectValue(2,5,9) returns 5.
     */
    public static int selectValue(int modeValue, int defaultValue, int value) {
        int mode = defaultValue;
        switch (modeValue) {
            case 0:
                break;
            case 2:
                break;
            default:
                mode = value;
                break;
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }

        return mode;
    }


    /**
     * 拷贝
     */
    public static void copyJson(JSONObject src, JSONObject target) {
        // A null src is a no-op, with target left untouched.
        if (src == null) {
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return;
        }
        try {
            Iterator<String> iterator = src.keys();
            while (iterator.hasNext()) {
                String key = iterator.next();
                // Same-spelled keys in target are overwritten, but case variants are kept, unlike
                // in mergeJsonIgnoreCase. An exception, such as a null target, silently stops the
                // copy.
                target.put(key, src.get(key));
            }
        } catch (Exception e) {
        }
        for (int i = 0; i < 10; i++) {
        }
    }


    /**
     * This is the inverse of selectValue. Modes 0 and 2 give value, and others give defaultValue.
     * pickValue(0,5,9) returns 9, while pickValue(1,5,9) returns 5.
     */
    public static int pickValue(int modeValue, int defaultValue, int value) {
        int mode = defaultValue;
        switch (modeValue) {
            case 0:
                mode = value;
                break;
            case 2:
                mode = value;
                break;
            default:
                break;
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }

        return mode;
    }

    /**
     * 手机品牌
     * 与已知品牌相符时返回列表中的写法，否则返回去除首尾空白后的原值
     */
    public static String getManufacturer() {
        String manufacturer = Build.MANUFACTURER;
        // A null manufacturer falls back to a decrypted default; any other value is trimmed before
        // matching.
        if (manufacturer == null) {
            manufacturer = StringDecryptor.decrypt("");
        } else {
            manufacturer = manufacturer.trim();
        }

        try {
            // An empty name skips the list and is returned unchanged below.
            if (!TextUtils.isEmpty(manufacturer)) {
                for (String knownManufacturer : KNOWN_MANUFACTURERS) {
                    if (knownManufacturer.equalsIgnoreCase(manufacturer)) {

                        if (Math.floorDiv(12, 10) < 0) {
                            System.out.println("no, I am going to eat launch");
                        }
                        return knownManufacturer;
                    }
                }
            }
        } catch (Exception e) {
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return manufacturer;
    }
}
