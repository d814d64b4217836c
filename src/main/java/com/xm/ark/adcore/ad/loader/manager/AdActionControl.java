/*
 * Keeps one shared instance that records which monitored keys have had a matching activity
 * created, whether the last reported tap repeated the one before, and per-key sets of resource
 * ids. A caller registers keywords with startMonitor. Each activity creation marks the keys whose
 * keywords appear in that activity's local class name. stopMonitor then reports and clears that
 * mark. The instance is created lazily, and most methods swallow any exception they hit.
 */
package com.xm.ark.adcore.ad.loader.manager;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quavafen.callshow.StringDecryptor;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class AdActionControl implements Application.ActivityLifecycleCallbacks {
    /**
     * Volatile, so the double-checked locking in getInstance never hands out a partly built
     * instance.
     */
    private static volatile AdActionControl instance;

    HashSet<String> activityNames;

    private HashSet<String> matchedKeys;
    private ConcurrentHashMap<String, ArrayList<String>> monitorKeywords;

    public static AdActionControl getInstance(){
        if(instance == null){
            synchronized (AdActionControl.class){
                if(instance == null){
                   instance = new AdActionControl();
                }
            }
        }
        return instance;
    }
    private AdActionControl(){
        StringDecryptor.decrypt("yIqJ3ae50ZO90KOU");

        activityNames = new HashSet<>();
        matchedKeys = new HashSet<>();
        monitorKeywords = new ConcurrentHashMap<>();
        resourceIds = new ConcurrentHashMap<>();
    }
    /**
     * Marks a key as matched when any of its keywords is a substring of the activity's local class
     * name. For example, keywords ["Reward"] and "ui.RewardVideoActivity" mark that key. A key
     * stays marked until startMonitor or stopMonitor clears it.
     */
    private void collectMatchedKeys(Activity activity){
        for(Map.Entry<String,ArrayList<String>> entry :monitorKeywords.entrySet()){
            ArrayList<String> keywords = entry.getValue();
            if(keywords==null)
                continue;
            for(String s:keywords){
                if(activity.getLocalClassName().contains(s)){
                    matchedKeys.add(entry.getKey());
                }
            }
        }
    }
    public boolean isClickSame(){
        return clickSame;
    }
    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
        try{
            collectMatchedKeys(activity);
        }catch (Exception e){ }
    }
    private float clickX;
    private float clickY;
    private  boolean clickSame;
    /**
     * clickSame turns true when the same point is reported twice in a row and both coordinates are
     * nonzero. For example, (120.5, 300) followed by (120.5, 300) sets it, but (0, 50) twice does
     * not. Once set, later taps at other points do not clear it; only an activity being destroyed
     * does.
     */
    public void updateClickXY(float x,float y){
        if(clickX == x && clickY == y && x!=0 && y!=0)
            clickSame = true;
        clickX = x;
        clickY =y;
    }
    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
         
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
         
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
         
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
         
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        try {
            String activityName = activity.getLocalClassName();
            // Destroying any activity resets the repeated-click flag, whatever its name.
            clickSame = false;
            activityNames.remove(activityName);
            
        } catch (Exception e) { }
    }


    /**
     * 按 key 保存的 resourceId 集合
     */
    private ConcurrentHashMap<String, HashSet<String>> resourceIds;

    /**
     * 保存 key 对应的 resourceId
     * @param key 集合的键
     * @param resourceId 要保存的 resourceId
     * @return 该 resourceId 之前已保存过时返回 true
    */
    public boolean saveResuourceId(String key,String resourceId){
        // Null or empty ids are never stored and always give false.
        if(TextUtils.isEmpty(resourceId)){
            
            return false;
        }
        try{
            HashSet<String> resourceIdSet=  resourceIds.get(key);
            // The first id for a key creates that key's set and gives false.
            if(resourceIdSet == null){
                
                resourceIdSet = new HashSet<>();
                resourceIdSet.add(resourceId);
                resourceIds.put(key,resourceIdSet);
            }else {
                boolean result = resourceIdSet.add(resourceId);
                //存入失败了，说明存入过了
                return !result;
            }
        }catch (Throwable e){ }

        return  false;
    }

    /**
     * Clears any earlier match, so only activities created after this call count. A null key or
     * null list makes the ConcurrentHashMap put throw, and that is ignored.
     */
    public void startMonitor(String key, ArrayList<String> keywords){
        try{
            matchedKeys.remove(key);
            monitorKeywords.put(key,keywords);
        }catch (Exception e){ }
    }

    /**
     * Gives true, and drops the key's keywords, only if a matching activity was created since
     * startMonitor. Otherwise the keywords stay registered and false is returned. Any exception is
     * treated as a match.
     */
    public boolean stopMonitor(String key){
        try{
            if(matchedKeys.contains(key)){
                matchedKeys.remove(key);
                monitorKeywords.remove(key);
                return true;
            }
        }catch (Exception e){
            return true;
        }
        return false;
    }
}
