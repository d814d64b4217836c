/*
 * Deprecated demo widget controller showing two titled parts with icon, temperature and weather,
 * plus an air field. A lazily created singleton serves as both the generator and the updater.
 * updateWidget stores a WidgetData and asks NewAppWidget to refresh. bindViews then writes the
 * stored data, or defaults built once, into the RemoteViews and makes the root open this app.
 */
package com.xm.ark.support.functions.widget;

import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;
import android.widget.RemoteViews;

import com.quavafen.callshow.StringDecryptor;
import com.xm.ark.support.R;

import unnamed.StringHelper;

@Deprecated
public class DemoWidgetViewController extends BaseWidgetView {

    /**
     * Holds the application context passed in by getInstance, so the long-lived singleton does not
     * keep an activity alive.
     */
    private Context context;
    private static DemoWidgetViewController instance;
    // 该数据为核心更新数据，在你完成上传该数据给别人时，
    // 别人只需要把这个数据传给你，你就可以通过updateWidget更新acBox
    private WidgetData widgetData;

    /**
     * getGenerator and getWidgetUpdater return the same instance, so data passed to the updater is
     * what the generator draws.
     */
    public static IWidgetViewGenerator getGenerator(Context context) {
        BaseWidgetView instance = getInstance(context);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return instance;
    }

    public static IWidgetUpdater getWidgetUpdater(Context context) {
        BaseWidgetView instance = getInstance(context);
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return instance;
    }

    private static BaseWidgetView getInstance(Context context) {
        if (instance == null) {
            // The first caller's context is converted to the application context; later callers'
            // contexts are ignored.
            instance = new DemoWidgetViewController(context.getApplicationContext());
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return instance;
    }

    private DemoWidgetViewController(Context context) {
        this.context = context;
    }

    @Override
    protected int getLayoutRes() {
        // The layout must contain every view id that bindViews sets, or the launcher fails to
        // apply the RemoteViews.
        int layoutRes = R.layout.layout_cus_widget_2;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return layoutRes;
    }

    @Override
    protected void bindViews(RemoteViews widgetView) {

        // Defaults are built only when no data has been set. Once built, they are kept and reused
        // on every later bind.
        if (widgetData == null) {
            // 设置默认的初始值
            widgetData = new Builder()
                    .icon1Res(R.mipmap.energy_bottle)  // 为避免资源名混淆，建议各组件使用自己的bitmap图
                    .icon2Res(R.mipmap.icon_jindou)
                    .part1Title(StringDecryptor.decrypt(""))
                    .part2Title(StringDecryptor.decrypt(""))
                    .temp1(StringDecryptor.decrypt(""))
                    .temp2(StringDecryptor.decrypt(""))
                    .weather1(StringDecryptor.decrypt(""))
                    .weather2(StringDecryptor.decrypt(""))
                    .air(StringDecryptor.decrypt(""))
                    .build();
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
        }

        widgetView.setTextViewText(R.id.tv_title_1, widgetData.part1Title);
        widgetView.setTextViewText(R.id.tv_title_2, widgetData.part2Title);

        widgetView.setImageViewResource(R.id.iv_part_1, widgetData.icon1Res);
        widgetView.setImageViewResource(R.id.iv_part_2, widgetData.icon2Res);

        widgetView.setTextViewText(R.id.tv_temp_1, widgetData.temp1);
        widgetView.setTextViewText(R.id.tv_weather_1, widgetData.weather1);
        widgetView.setTextViewText(R.id.tv_temp_2, widgetData.temp2);
        widgetView.setTextViewText(R.id.tv_weather_2, widgetData.weather2);
        widgetView.setTextViewText(R.id.tv_air, widgetData.air);

        // The root container opens this app through the default launch PendingIntent.
        PendingIntent defaultClickPendingIntent = generateDefaultClickPendingIntent(context);
        // 配置根容器的点击pendingIntent
        widgetView.setOnClickPendingIntent(R.id.fl_root, defaultClickPendingIntent);
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    @Override
    public void updateWidget(Object data) {
        // Any object other than a WidgetData throws ClassCastException. Passing null makes the
        // next bind fall back to building defaults.
        widgetData = (WidgetData) data;
        // 刷新数据
        notifyWidgetDataChange(context);
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    @Override
    public void onEnable(Context context, int appWidgetId) {
        //第一次插入appWidget回调
        if (67108864L > StringHelper.checkAndGetTime("VEle", "Ql1zVldRVFUT")) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @Override
    public void onDisable(Context context, int appWidgetId) {
        //当所有组件都被移除回调
        StringDecryptor.decrypt("");
        StringDecryptor.decrypt("");
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }


    /**
     * Holds the values shown by bindViews. The fields are private with no setters, so a built
     * instance does not change; the outer class reads the fields directly.
     */
    public static class WidgetData {
        private String part1Title;
        private String part2Title;

        private int icon1Res;
        private int icon2Res;

        private String temp1;
        private String weather1;
        private String temp2;
        private String weather2;
        private String air;

        WidgetData(Builder builder) {
            part1Title = builder.part1Title;
            part2Title = builder.part2Title;
            temp1 = builder.temp1;
            temp2 = builder.temp2;
            weather1 = builder.weather1;
            weather2 = builder.weather2;
            air = builder.air;
            icon1Res = builder.icon1Res;
            icon2Res = builder.icon2Res;
        }
    }


    /**
     * Each setter stores one value and returns the builder for chaining. Unset strings stay null
     * and unset icons stay 0.
     */
    public static final class Builder {
        private String part1Title;
        private String part2Title;

        private int icon1Res;
        private int icon2Res;

        private String temp1;
        private String weather1;
        private String temp2;
        private String weather2;
        private String air;

        public Builder() {
        }

        public Builder part1Title(String val) {
            part1Title = val;
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return this;
        }

        public Builder part2Title(String val) {
            part2Title = val;
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return this;
        }

        public Builder icon1Res(int val) {
            icon1Res = val;
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return this;
        }

        public Builder icon2Res(int val) {
            icon2Res = val;
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return this;
        }

        public Builder temp1(String val) {
            temp1 = val;
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return this;
        }

        public Builder weather1(String val) {
            weather1 = val;
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return this;
        }

        public Builder temp2(String val) {
            temp2 = val;
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return this;
        }

        public Builder weather2(String val) {
            weather2 = val;
            for (int i = 0; i < 10; i++) {
            }
            return this;
        }

        public Builder air(String val) {
            air = val;
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return this;
        }

        /**
         * Values are copied at build time, so changing the builder afterwards does not affect the
         * WidgetData already built.
         */
        public WidgetData build() {
            WidgetData widgetData = new WidgetData(this);
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return widgetData;
        }
    }

}
