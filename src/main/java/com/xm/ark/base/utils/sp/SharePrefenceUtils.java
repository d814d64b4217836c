/*
 * Wraps one private SharedPreferences file, chosen by the constructor's key argument, behind typed
 * get and put calls. Every write opens its own editor and calls commit, which writes to disk
 * synchronously on the calling thread. A run of puts therefore becomes that many separate disk
 * writes. Reads return a fixed default when the key is absent: an empty string, false, or zero.
 */
package com.xm.ark.base.utils.sp;

import android.content.Context;
import android.content.SharedPreferences;

public class SharePrefenceUtils {
    private SharedPreferences mSharedPreferences;

    /**
     * Here key is the preferences file name, not an entry key; instances built with the same name
     * share the same underlying preferences.
     */
    public SharePrefenceUtils(Context context, String key) {
        //获取sp的实例，第一个参数为sp文件名，第二个为文件可操作性
        mSharedPreferences = context.getSharedPreferences(key, Context.MODE_PRIVATE);
    }

    /**
     * 检查Key值是否存在
     */
    public boolean contains(String key) {
        // Lets callers tell an absent key from one that holds the getter's default, such as an
        // empty string or zero.
        return mSharedPreferences.contains(key);
    }

    /**
     * 删除key
     */
    public boolean remove(String key) {
        SharedPreferences.Editor edit = mSharedPreferences.edit();
        edit.remove(key);
        // Returns commit's result, which is true when the removal reached storage.
        return edit.commit();
    }

    /**
     * 获取String数据
     */
    public String getString(String key) {
        // An absent key gives an empty string, not null; a value stored under another type throws
        // ClassCastException.
        return mSharedPreferences.getString(key, "");
    }

    /**
     * 存放String数据
     */
    public void putString(String key, String value) {
        SharedPreferences.Editor edit = mSharedPreferences.edit();
        edit.putString(key, value);
        // The boolean from commit is discarded, so a failed write is not reported; the other put
        // methods behave the same way.
        edit.commit();
    }

    /**
     * 获取Boolean数据
     */
    public boolean getBoolean(String key) {
        return mSharedPreferences.getBoolean(key, false);
    }

    /**
     * 存放Boolean数据
     */
    public void putBoolean(String key, boolean value) {
        SharedPreferences.Editor edit = mSharedPreferences.edit();
        edit.putBoolean(key, value);
        edit.commit();
    }

    /**
     * 获取Boolean数据
     */
    public boolean getBoolean(String key, boolean defaultValue) {
        // Same as getBoolean(key), but with a default chosen by the caller.
        return mSharedPreferences.getBoolean(key, defaultValue);
    }

    /**
     * 获取long数据
     */
    public long getLong(String key) {
        return mSharedPreferences.getLong(key, 0);
    }

    /**
     * 存放long数据
     */
    public void putLong(String key, long value) {
        SharedPreferences.Editor edit = mSharedPreferences.edit();
        edit.putLong(key, value);
        edit.commit();
    }

    /**
     * 获取int数据
     */
    public int getInt(String key) {
        return mSharedPreferences.getInt(key, 0);
    }

    /**
     * 存放int数据
     */
    public void putInt(String key, int value) {
        SharedPreferences.Editor edit = mSharedPreferences.edit();
        edit.putInt(key, value);
        edit.commit();
    }

    /**
     * 获取Float数据
     */
    public float getFloat(String key) {
        return mSharedPreferences.getFloat(key, 0f);
    }

    /**
     * 存放Float数据
     */
    public void putFloat(String key, float value) {
        SharedPreferences.Editor edit = mSharedPreferences.edit();
        edit.putFloat(key, value);
        edit.commit();
    }
}
