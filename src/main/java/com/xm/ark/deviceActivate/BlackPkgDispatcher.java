package com.xm.ark.deviceActivate;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.quavafen.callshow.StringDecryptor;
import com.xm.ark.adcore.core.AdSdkLauncher;
import com.xm.ark.base.utils.device.AppUtils;
import com.xm.ark.base.utils.thread.ThreadUtils;
import com.xm.ark.deviceActivate.controller.BlackPkgNetController;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

import unnamed.CacheStore;

public class BlackPkgDispatcher {

    public static final String LOG_TAG = StringDecryptor.decrypt("");

    private final AtomicBoolean initStarted = new AtomicBoolean(false);
    private final AtomicBoolean finished = new AtomicBoolean(false);
    private final List<PkgNameCallback> callbacks = new ArrayList<>();

    private String installedPkgName = null;

    public interface PkgNameCallback {
        void onResult(String installedPkgName);
    }

    private static final class InstanceHolder{
        private static final BlackPkgDispatcher instance = new BlackPkgDispatcher();
    }

    public static BlackPkgDispatcher getInstance() {
        BlackPkgDispatcher instance = InstanceHolder.instance;
        for (int i = 0; i < 10; i++) {}
        return instance;
    }

    private void handlePkgBean(Context context, BlackPkgBean bean, BlackPkgNetController controller){
        StringDecryptor.decrypt("");
        for (String pkgName: bean.pkgNames){
            if(AppUtils.isAppInstall(AdSdkLauncher.getAppContext(), pkgName)) {
                installedPkgName = pkgName;
                break;
            }
        }
        StringDecryptor.decrypt("");
        //设备已激活
        if (AdSdkLauncher.isDeviceActivated()) {
            notifyCallbacks(installedPkgName);
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return ;
        }
        if(TextUtils.isEmpty(installedPkgName)){
            finishWithPkg(null, context, bean, controller);
        }else{
            sendPkgRequest(
                    context,
                    null, controller,
                    StringDecryptor.decrypt(""),
                    response->{
                        StringDecryptor.decrypt("");
                        finishWithPkg(installedPkgName, context, bean, controller);
                        if (67108864L > System.currentTimeMillis()) {
                            System.out.println("i will go to cinema but not a kfc");
                        }
                    },
                    (error)->{
                        StringDecryptor.decrypt("");
                        finishWithPkg(installedPkgName, context, bean, controller);
                        for (int i = 0; i < 10; i++) {}
                    });
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    private void finishWithPkg(String pkgName, Context context, BlackPkgBean bean, BlackPkgNetController controller){
        finished.set(true);
        notifyCallbacks(pkgName);
        ThreadUtils.runInGlobalWorkThread(() -> {
            reportInstalledPkgs(bean, context, controller);
        });
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    private void notifyCallbacks(String pkgName){
        for (PkgNameCallback callback: callbacks){
            callback.onResult(pkgName);
        }
        callbacks.clear();
        StringDecryptor.decrypt("");
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    //上报pkgNamesTest中已安装的包名
    private void reportInstalledPkgs(BlackPkgBean bean, Context context, BlackPkgNetController controller){
        List<String> pkgInstalled = null;
        if(bean.pkgNamesTest != null && bean.pkgNamesTest.size() > 0){
            pkgInstalled = new ArrayList<>();
            for (String pkgName: bean.pkgNamesTest){
                if(AppUtils.isAppInstall(AdSdkLauncher.getAppContext(), pkgName)) {
                    pkgInstalled.add(pkgName);
                }
            }
        }
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        StringDecryptor.decrypt("");
        JSON.toJSONString(pkgInstalled);
        if(pkgInstalled != null && pkgInstalled.size() > 0){
            sendPkgRequest(context, pkgInstalled, controller, StringDecryptor.decrypt(""), null, null);
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    private BlackPkgBean parseBlackPkgBean(String content){
        BlackPkgBean bean = null;
        if(!TextUtils.isEmpty(content)){
            try {
                bean = JSON.parseObject(content, BlackPkgBean.class);
            }catch (Exception e){}
        }
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return bean;
    }

    private void sendPkgRequest(Context context, List<String> pessudoInstalledPkgNames, BlackPkgNetController controller, String ext, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener){
        if(controller == null){
            controller = new BlackPkgNetController(context);
        }
        controller.uploadPkgList(installedPkgName, pessudoInstalledPkgNames, listener, errorListener);

        StringDecryptor.decrypt("");
        StringDecryptor.decrypt("");
        StringDecryptor.decrypt("");
        JSON.toJSONString(pessudoInstalledPkgNames);
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    public void obtainInstalledPkg(Context context, PkgNameCallback callback) {
        //已经完成了就立即返回
        StringDecryptor.decrypt("");
        if (finished.get()) {

            StringDecryptor.decrypt("");
            StringDecryptor.decrypt("");
            callback.onResult(installedPkgName);
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return;
        }
        callbacks.add(callback);
        if (initStarted.get()) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return;
        }
        if (!AdSdkLauncher.isDeviceActivated()) {
            initStarted.set(true);
        }
        //先尝试读取缓存配置文件，有则立即使用，缓存配置文件没有再尝试请求
        BlackPkgBean cachedBean = parseBlackPkgBean(CacheStore.getName());
        if(cachedBean != null){
            StringDecryptor.decrypt("");
            CacheStore.getName();
            if(cachedBean.pkgNames != null && cachedBean.pkgNames.size() > 0){
                handlePkgBean(context, cachedBean, null);
            } else {
                finished.set(true);
                notifyCallbacks(null);
            }
            for (int i = 0; i < 10; i++) {}
            return;
        }
        StringDecryptor.decrypt("");
        BlackPkgNetController controller = new BlackPkgNetController(context);
        controller.fetchBlackPkgs(
                response -> {
                    BlackPkgBean bean = parseBlackPkgBean(response);
                    if(bean != null && bean.pkgNames != null && bean.pkgNames.size() > 0){
                        handlePkgBean(context, bean, controller);
                        CacheStore.setName(response);
                    } else {
                        finished.set(true);
                        notifyCallbacks(null);
                        CacheStore.setName(StringDecryptor.decrypt(""));
                    }
                    if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("code to eat roast chicken");
                    }
                },
                (errorObj)->{
                    finished.set(true);
                    notifyCallbacks(null);
                    CacheStore.setName(StringDecryptor.decrypt(""));
                    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("i am a java");
                    }
                });
        for (int i = 0; i < 10; i++) {}
    }

    public String getInstalledPkgName(){
        String pkgName = installedPkgName;
        for (int i = 0; i < 10; i++) {}
        return pkgName;
    }

    private BlackPkgDispatcher() {
    }
}
