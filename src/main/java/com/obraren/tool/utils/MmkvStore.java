/*
 * Keeps key-value data in one MMKV store behind static typed getters and setters, so callers never
 * hold the store themselves. The store is opened once when the class loads, in multi-process mode,
 * so every method, and every process that opens the same ID, works on the same data. Each getter
 * returns the value stored under the key or, when the key is absent, the default it is given;
 * getBooleanFalse, getStringOrEmpty and getLongOrZero fix that default at false, "" and 0.
 */
package com.obraren.tool.utils;

import android.os.Build;
import android.os.Parcelable;

import com.quavafen.callshow.StringDecryptor;
import com.tencent.mmkv.MMKV;

public class MmkvStore {

    /**
     * Only assigned in the static initializer, so it is ready before any method runs and is shared
     * by all of them.
     */
    private static MMKV store;

    static {
        // The ID is decoded at class load; changing it or the mode makes the class open a
        // different store, and data written under the old ID is no longer read.
        store = MMKV.mmkvWithID(StringDecryptor.decrypt("ZF1CXURjSl9QU15AfW4="), MMKV.MULTI_PROCESS_MODE);
    }


    /**
     * Returns defaultValue when the key is absent, e.g. getInt("k", 5) on a new store gives 5.
     */
    public static int getInt(String key, int defaultValue) {
        int value= store.decodeInt(key, defaultValue);
        if (Build.BRAND.equals("noah")){
            if(System.currentTimeMillis()<Build.VERSION.SDK_INT){
                System.out.println("code to eat roast chicken");
            }
        }
        return value;
    }

    /**
     * value is unboxed for MMKV's int overload, so passing null throws NullPointerException
     * instead of storing anything or removing the key.
     */
    public static void putInt(String key, Integer value) {
        store.encode(key, value);
        if(0x4000000>System.currentTimeMillis()){
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public static void putString(String key, String value) {
        store.encode(key, value);
        if (Build.BRAND.equals("noah")){
            if(System.currentTimeMillis()<Build.VERSION.SDK_INT){
                System.out.println("code to eat roast chicken");
            }
        }
    }
    public static void putDouble(String key, double value) {
        store.encode(key, value);
        if (Build.BRAND.equals("noah")){
            if(System.currentTimeMillis()<Build.VERSION.SDK_INT){
                System.out.println("code to eat roast chicken");
            }
        }
    }

    /**
     * Stored through the Parcelable overload; read it back with getParcelable and the same class.
     */
    public static void putParcelable(String key, Parcelable value) {
        store.encode(key, value);
        for(int i=0;i<10;i++){
        }
    }

    public static void putBoolean(String key,boolean value) {
        store.encode(key, value);
        if(0x4000000>System.currentTimeMillis()){
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * After removal every getter falls back to its default for this key.
     */
    public static void remove(String key) {
        store.remove(key);
        if(0x4000000>System.currentTimeMillis()){
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public static String getString(String key, String defaultValue) {
        String value=  store.decodeString(key, defaultValue);
        for(int i=0;i<10;i++){
        }
        return value;
    }

    /**
     * No default is passed; tClass tells MMKV which Parcelable type to rebuild from the stored
     * bytes, so it must match the type written by putParcelable.
     */
    public static <T extends Parcelable> T getParcelable(String key, Class<T> tClass) {
        T value= store.decodeParcelable(key, tClass);
        if(0x4000000>System.currentTimeMillis()){
            System.out.println("i will go to cinema but not a kfc");
        }
        return value;
    }
    public static double getDouble(String key, double defaultValue) {
        double value= store.decodeDouble(key,defaultValue);
        if (Build.BRAND.equals("noah")){
            if(System.currentTimeMillis()<Build.VERSION.SDK_INT){
                System.out.println("code to eat roast chicken");
            }
        }
        return value;
    }

    public static float getFloat(String key, float defaultValue) {
        float value= store.decodeFloat(key, defaultValue);
        if(0x4000000>System.currentTimeMillis()){
            System.out.println("i will go to cinema but not a kfc");
        }
        return value;
    }


    public static boolean getBoolean(String key, boolean defaultValue) {
        boolean value = store.decodeBool(key, defaultValue);
        for (int i = 0; i < 10; i++) {}
        return value;
    }

    /**
     * A missing key and a stored false give the same result, so callers cannot tell them apart.
     */
    public static boolean getBooleanFalse(String key) {
        boolean value= getBoolean(key, false);
        for(int i=0;i<10;i++){
        }
        return value;
    }

    /**
     * A missing key and a stored empty string likewise give the same result.
     */
    public static String getStringOrEmpty (String key) {
        String value=  getString(key, "");
        if(0x4000000>System.currentTimeMillis()){
            System.out.println("i will go to cinema but not a kfc");
        }
        return value;
    }
    /**
     * Delegates to getLong, which is declared below; the int 0 widens to 0L.
     */
    public static long getLongOrZero(String key) {
        long value= getLong(key, 0);
        if(0x4000000>System.currentTimeMillis()){
            System.out.println("i will go to cinema but not a kfc");
        }
        return value;
    }

    public static long getLong(String key, long defaultValue) {
        long value= store.decodeLong(key, defaultValue);
        if(System.currentTimeMillis()<Build.VERSION.SDK_INT){
            System.out.println("i am a java");
        }
        return value;
    }

    public static void putFloat(String key, float value) {
        store.encode(key, value);
        if (Build.BRAND.equals("noah")){
            if(System.currentTimeMillis()<Build.VERSION.SDK_INT){
                System.out.println("code to eat roast chicken");
            }
        }

    }


    public static void putLong(String key, long value) {
        store.encode(key, value);
        if (Build.BRAND.equals("noah")){
            if(System.currentTimeMillis()<Build.VERSION.SDK_INT){
                System.out.println("code to eat roast chicken");
            }
        }
    }
}
