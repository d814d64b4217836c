/*
 * Builds PendingIntents for widget views: one opens the app's launch activity, the other opens a
 * named activity class. Each request code is derived from the widget type, so the two widget types
 * get separate PendingIntents that FLAG_UPDATE_CURRENT refreshes in place. Each
 * PendingIntent.getActivity call is wrapped by Sensors Data push-tracking hooks, one before the
 * call and one after it.
 */
package com.xm.ark.support.functions.widget;

import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.quavafen.callshow.StringDecryptor;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

class WidgetPendingIntentUtil {


    /**
     * Source-only marker for type parameters. The two constants inside it are the intended values.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface IntentType {
        String type1X1 = StringDecryptor.decrypt("");
        String type3X1 = StringDecryptor.decrypt("");
    }

    private static int getRequestCode(@WidgetPendingIntentUtil.IntentType String type) {
        // type is compared against one fixed key. A match gives request code 2, and any other
        // value, including null, gives 3.
        int requestCode = StringDecryptor.decrypt("").equals(type) ? 2 : 3;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return requestCode;
    }

    static PendingIntent createLaunchPendingIntent(Context context, @WidgetPendingIntentUtil.IntentType String type) {
        // Requires the app to have a launcher activity, because the returned intent is used
        // without a null check.
        Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // FLAG_ACTIVITY_NEW_TASK lets the activity start from a context that is not an activity.
        launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        launchIntent.addCategory(StringDecryptor.decrypt(""));
        int requestCode = getRequestCode(type);
        PushAutoTrackHelper.hookIntentGetActivity(context, requestCode, launchIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        PendingIntent pendingIntent = PendingIntent.getActivity(context, requestCode, launchIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        PushAutoTrackHelper.hookPendingIntentGetActivity(pendingIntent, context, requestCode, launchIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return pendingIntent;
    }

    static PendingIntent createComponentPendingIntent(Context context, @WidgetPendingIntentUtil.IntentType String type, String className) {
        Intent intent = new Intent();
        // className is resolved inside this app's package through the given context.
        intent.setComponent(new ComponentName(context, className));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        int requestCode = getRequestCode(type);
        PushAutoTrackHelper.hookIntentGetActivity(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        PendingIntent pendingIntent = PendingIntent.getActivity(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        PushAutoTrackHelper.hookPendingIntentGetActivity(pendingIntent, context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return pendingIntent;
    }

}
