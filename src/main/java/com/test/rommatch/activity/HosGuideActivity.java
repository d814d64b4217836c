package com.test.rommatch.activity;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.test.rommatch.R;

import unnamed.AppInfoUtils;
import unnamed.DataSupplier;

/**
 * The guide shown over HarmonyOS's permission page: the app's icon and name as the page lists them,
 * a blinking hint at the switch; a tap anywhere closes it.
 */
public class HosGuideActivity extends AppCompatActivity {

    public static final int DEFAULT_STATE = 0;
    public static final int DEFAULT_INT = 0;
    private static final String EXTRA_FLAG = "flag";

    private ValueAnimator blink;

    public static void start(Context context, int flag) {
        Intent intent = new Intent(context, HosGuideActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(EXTRA_FLAG, flag);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hos_guide);
        String appName = AppInfoUtils.getAppLabel(getApplicationContext(), getPackageName());
        DataSupplier.of((ImageView) findViewById(R.id.hos_guide_app_icon))
                .ifPresent(new GuideImageBinder(AppInfoUtils.getAppIcon(getApplicationContext(), getPackageName())));
        DataSupplier.of((TextView) findViewById(R.id.hos_guide_app_name)).ifPresent(new PrefixedTextConsumer(appName));
        DataSupplier.of((TextView) findViewById(R.id.hos_guide_tips)).ifPresent(new SuffixedTextConsumer(appName));
        DataSupplier.of((ViewGroup) findViewById(R.id.hos_guide_container)).ifPresent(new HosGuideClickBinder(this));
        DataSupplier.of(findViewById(R.id.hos_guide_close)).ifPresent(new FinishClickBinder(this));
        TextView hint1 = findViewById(R.id.hos_guide_hint1);
        TextView hint2 = findViewById(R.id.hos_guide_hint2);
        blink = ValueAnimator.ofFloat(0f, 1f);
        blink.setDuration(1000L);
        blink.setRepeatCount(ValueAnimator.INFINITE);
        blink.addUpdateListener(new VisibilityToggleUpdater(this, hint1, hint2));
        blink.start();
    }

    @Override
    protected void onDestroy() {
        if (blink != null) blink.cancel();
        super.onDestroy();
    }
}
