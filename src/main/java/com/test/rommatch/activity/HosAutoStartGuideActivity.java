package com.test.rommatch.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.airbnb.lottie.LottieAnimationView;
import com.test.rommatch.R;

import unnamed.AppInfoUtils;
import unnamed.DataSupplier;

/**
 * The guide shown over HarmonyOS's app-launch page: two steps (find the app, switch its manual
 * management on) with the app's icon and name; a tap closes it.
 */
public class HosAutoStartGuideActivity extends AppCompatActivity {

    public static final int DEFAULT_STATE = 0;
    private static final String EXTRA_FLAG = "flag";

    public static void start(Context context, int flag) {
        Intent intent = new Intent(context, HosAutoStartGuideActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(EXTRA_FLAG, flag);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hos_auto_start_guide);
        String appName = AppInfoUtils.getAppLabel(getApplicationContext(), getPackageName());
        DataSupplier.of((ImageView) findViewById(R.id.hos_start_app_icon))
                .ifPresent(new ImageDrawableBinder(AppInfoUtils.getAppIcon(getApplicationContext(), getPackageName())));
        DataSupplier.of((TextView) findViewById(R.id.hos_start_app_name)).ifPresent(new TextBindConsumer(appName));
        DataSupplier.of((TextView) findViewById(R.id.hos_start_step1)).ifPresent(new HosAutoStartStep1TextConsumer(this));
        DataSupplier.of((TextView) findViewById(R.id.hos_start_step2_1)).ifPresent(new HtmlTextBinder(this, appName));
        DataSupplier.of((TextView) findViewById(R.id.hos_start_step2_2)).ifPresent(new HosAutoStartStep2TextConsumer(this));
        DataSupplier.of((LottieAnimationView) findViewById(R.id.hos_start_lottie)).ifPresent(new HosAutoStartLottieConsumer(this));
        DataSupplier.of((ViewGroup) findViewById(R.id.hos_start_container)).ifPresent(new GroupClickBinder(this));
        DataSupplier.of(findViewById(R.id.hos_start_close)).ifPresent(new ActivityClickBinder(this));
    }
}
