/*
 * Handles a launch string in two stages. First, if the string parses as JSON with a config object,
 * it records a pending source and scene data and may open the app's main activity. Second, it
 * offers the same string to a method resolved by reflection, then to a second one, and finally to
 * LaunchChain, stopping at the first step that reports it handled the string. The two reflected
 * methods are looked up once, when the class loads.
 */
package com.xm.ark.adcore.core.launch;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.quavafen.callshow.StringDecryptor;
import com.xm.ark.adcore.core.AdSdkLauncher;
import com.xm.ark.statistics.StatisticsReporter;

import java.lang.reflect.Method;

import org.json.JSONObject;

public class DeepLinkLauncher {

    private static Method primaryLaunchMethod;
    private static Method fallbackLaunchMethod;
    public static final int DEFAULT_CODE = 0;

    static {
        // Each lookup expects a static method taking a Context and a String. If the lookup fails,
        // its field stays null and that step is skipped in launch.
        try {
            Class<?> targetClass = Class.forName(StringDecryptor.decrypt(""));
            primaryLaunchMethod = targetClass.getMethod(StringDecryptor.decrypt(""), Context.class, String.class);
        } catch (Exception ignored) {
        }

        try {
            Class<?> targetClass = Class.forName(StringDecryptor.decrypt(""));
            fallbackLaunchMethod = targetClass.getMethod(StringDecryptor.decrypt(""), Context.class, String.class);
        } catch (Exception ignored) {
        }
    }

    public static void launch(Context context, String url) {
        try {
            // Any parse failure, such as a URL that is not JSON, silently skips the whole config
            // stage; the reflection and chain stages still run.
            JSONObject jsonObject = new JSONObject(url);
            JSONObject confObject = jsonObject.optJSONObject(StringDecryptor.decrypt(""));
            if (confObject != null) {
                String source = confObject.optString(StringDecryptor.decrypt(""));
                if (!TextUtils.isEmpty(source)) {
                    AdSdkLauncher.setPendingSource(source);
                }
                String scene_data = confObject.optString(StringDecryptor.decrypt(""));
                // optString yields an empty string when the key is absent, so this call is made
                // even without scene data.
                StatisticsReporter.setPendingExtra(scene_data);
                boolean openapp = confObject.optBoolean(StringDecryptor.decrypt(""), false);
                // The activity is started only when the flag is true and both the launch
                // parameters and their main activity class are present.
                if (openapp && AdSdkLauncher.getSceneAdParams() != null && AdSdkLauncher.getSceneAdParams().getMainActivityClass() != null) {
                    Intent newIntent = new Intent(context, AdSdkLauncher.getSceneAdParams().getMainActivityClass());
                    // FLAG_ACTIVITY_NEW_TASK is needed for startActivity when the given context is
                    // not an Activity.
                    newIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(newIntent);
                }
            }
        } catch (Exception e) {
        }


        //先尝试反射找到的处理方法
        boolean isJump = false;
        try {
            if (primaryLaunchMethod != null) {
                // The method is invoked with a null receiver, as a static method. If it throws, or
                // its result cannot be unboxed to a boolean, isJump stays false.
                isJump = (boolean) primaryLaunchMethod.invoke(null, context, url);
            }

        } catch (Exception e) {

        }
        // The fallback runs only when the primary method is absent, returned false or failed.
        if (!isJump) {
            try {
                if (fallbackLaunchMethod != null) {
                    isJump = (boolean) fallbackLaunchMethod.invoke(null, context, url);
                }
            } catch (java.lang.Exception e) {
            }
        }


        //都未处理时交给内部处理链
        if (!isJump) {
            // LaunchChain's result is not used here.
            LaunchChain.launch(context, url);
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }
}
