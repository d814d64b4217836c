/*
 * Reads the version code and version name from the static fields of an ad SDK's build-config class
 * by reflection, and caches the result for each key. A caller passes a key. versionsByKey maps it
 * to an AdVersion, whose getBuildConfigName names the class to load. loadedConfigs keeps each
 * read, including null for a failed read, so later calls for that key skip reflection.
 */
package com.xm.ark.adcore.ad.loader;

import android.os.Build;
import android.text.TextUtils;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

/**
 * 读取 BuildConfig 文件的版本号
 */
public class AdConfigLoader {
    /**
     * Holds the two values read from a build-config class. loadConfig sets both public fields
     * directly, so a new instance holds 0 and null until it is filled.
     */
    public static final class BuildVersionInfo {
        public int versionCode;
        public String versionName;

        public int getVersionCode() {
            int versionCode = this.versionCode;
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return versionCode;
        }
    }

    /**
     * Maps each lookup key to the AdVersion whose build-config class is read. The static block
     * fills it once, and HashMap.put replaces an earlier value for an equal key, so the map keeps
     * one entry per distinct key string.
     */
    public static final Map<String, AdVersion> versionsByKey = new HashMap<>();

    static {
        versionsByKey.put(com.quavafen.callshow.StringDecryptor.decrypt(""), AdVersion.CSJ);
        versionsByKey.put(com.quavafen.callshow.StringDecryptor.decrypt(""), AdVersion.GDT);
        versionsByKey.put(com.quavafen.callshow.StringDecryptor.decrypt(""), AdVersion.KuaiShou);
        versionsByKey.put(com.quavafen.callshow.StringDecryptor.decrypt(""), AdVersion.MOBVISTA);
        versionsByKey.put(com.quavafen.callshow.StringDecryptor.decrypt(""), AdVersion.AdTalk);
        versionsByKey.put(com.quavafen.callshow.StringDecryptor.decrypt(""), AdVersion.BAIDU);
        versionsByKey.put(com.quavafen.callshow.StringDecryptor.decrypt(""), AdVersion.HongYi);
        versionsByKey.put(com.quavafen.callshow.StringDecryptor.decrypt(""), AdVersion.OneWay);
        versionsByKey.put(com.quavafen.callshow.StringDecryptor.decrypt(""), AdVersion.Plb);
        versionsByKey.put(com.quavafen.callshow.StringDecryptor.decrypt(""), AdVersion.Sigmob);
        versionsByKey.put(com.quavafen.callshow.StringDecryptor.decrypt(""), AdVersion.TongWan);
        versionsByKey.put(com.quavafen.callshow.StringDecryptor.decrypt(""), AdVersion.Tuia);
        versionsByKey.put(com.quavafen.callshow.StringDecryptor.decrypt(""), AdVersion.TuiaFox);
        versionsByKey.put(com.quavafen.callshow.StringDecryptor.decrypt(""), AdVersion.Vloveplay);
        versionsByKey.put(com.quavafen.callshow.StringDecryptor.decrypt(""), AdVersion.WangMai);
        versionsByKey.put(com.quavafen.callshow.StringDecryptor.decrypt(""), AdVersion.YiXuan);
        versionsByKey.put(com.quavafen.callshow.StringDecryptor.decrypt(""), AdVersion.MUSTANG);
        versionsByKey.put(com.quavafen.callshow.StringDecryptor.decrypt(""), AdVersion.CSJMediation);
        versionsByKey.put(com.quavafen.callshow.StringDecryptor.decrypt(""), AdVersion.TopOn);
        versionsByKey.put(com.quavafen.callshow.StringDecryptor.decrypt(""), AdVersion.Bingomobi);
        versionsByKey.put(com.quavafen.callshow.StringDecryptor.decrypt(""), AdVersion.Inmobi);
        versionsByKey.put(com.quavafen.callshow.StringDecryptor.decrypt(""), AdVersion.MobTech);
        versionsByKey.put(com.quavafen.callshow.StringDecryptor.decrypt(""), AdVersion.Qiooh);
        versionsByKey.put(com.quavafen.callshow.StringDecryptor.decrypt(""), AdVersion.OPPO);
        versionsByKey.put(com.quavafen.callshow.StringDecryptor.decrypt(""), AdVersion.VIVO);
    }

    /**
     * Caches loadConfig results by key. A key mapped to null records a failed read, which is why
     * loadConfig tests containsKey instead of checking whether get returns null.
     */
    public static final Map<String, BuildVersionInfo> loadedConfigs = new HashMap<>();

    /**
     * getDeclaredField uses these as exact field names, so each must match the name declared in
     * the build-config class.
     */
    public static final String VERSION_CODE_FIELD = com.quavafen.callshow.StringDecryptor.decrypt("");
    public static final String VERSION_NAME_FIELD = com.quavafen.callshow.StringDecryptor.decrypt("");

    /**
     * Returns cached or freshly read version info for a key. It returns null for an unknown key,
     * for an AdVersion whose class name is null or empty, or for any reflection failure.
     */
    public static BuildVersionInfo loadConfig(String key) {
        AdVersion versionInfo = versionsByKey.get(key);
        if (versionInfo == null) {
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            // Unknown keys return null before the cache is touched, as does the empty-class-name
            // case below, so nothing is stored for them.
            return null;
        }
        if (loadedConfigs.containsKey(key)) {
            BuildVersionInfo cached = loadedConfigs.get(key);
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return cached;
        }
        String buildConfigName = versionInfo.getBuildConfigName();
        if (TextUtils.isEmpty(buildConfigName)) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return null;
        }

        BuildVersionInfo buildVersionInfo = new BuildVersionInfo();
        try {
            // Class.forName throws ClassNotFoundException when the named class is not on the
            // classpath, and the catch block handles it.
            Class<?> aClass = Class.forName(buildConfigName);
            Field versionCodeField = aClass.getDeclaredField(VERSION_CODE_FIELD);
            Field versionNameField = aClass.getDeclaredField(VERSION_NAME_FIELD);
            versionCodeField.setAccessible(true);
            versionNameField.setAccessible(true);
            // get(null) reads a static field. An instance field makes it throw
            // NullPointerException, which the catch block also handles.
            Object o = versionCodeField.get(null);

            Object o1 = versionNameField.get(null);

            // The casts need the code field to hold an Integer and the name field a String. Any
            // other type throws ClassCastException and the read fails.
            buildVersionInfo.versionCode = (int) o;
            buildVersionInfo.versionName = (String) o1;
        } catch (Exception e) {
            // the failed lookup is cached as null, so later calls also get null
            buildVersionInfo = null;
            com.quavafen.callshow.StringDecryptor.decrypt("");
            com.quavafen.callshow.StringDecryptor.decrypt("");
            com.quavafen.callshow.StringDecryptor.decrypt("");
            e.getMessage();
            return null;
        } finally {
            // This runs on both paths, so it caches either the filled object or the null set in
            // the catch block. For example, a first call whose class is absent stores null, and a
            // second call for the same key returns that null from the cache without reflecting
            // again.
            loadedConfigs.put(key, buildVersionInfo);
            for (int i = 0; i < 10; i++) {}
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return buildVersionInfo;
    }
}
