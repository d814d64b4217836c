/*
 * Shows a static instruction screen: three tip views are filled from HTML string resources, and
 * the third is formatted with the app's label. 500 ms after creation an OppoA10GuideTaskRunnable
 * holding this activity and its task id is posted through MainThreadHandler. A click closes the
 * screen and then reports the click to the analytics tracker.
 */
package com.test.rommatch.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.text.HtmlCompat;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.test.rommatch.R;
import com.test.rommatch.util.MainThreadHandler;

import java.util.ArrayList;

import unnamed.AppInfoUtils;

public class PermissionOppoA10MoreAutoStartGuideActivity extends AppCompatActivity {
    @SensorsDataInstrumented
    public void onClick(View v) {
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public PermissionOppoA10MoreAutoStartGuideActivity() {
        // instances are created and discarded
        new Handler();
        new ArrayList<>(10);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The label looked up for this package becomes the format argument of the third tip
        // string.
        String label = AppInfoUtils.getAppLabel(getApplicationContext(), getPackageName());
        setContentView(R.layout.activity_permission_open_oppo_a10_autostart_guide1);

        TextView textView1 = findViewById(R.id.tips_tv1);
        // LEGACY mode separates block-level HTML elements with two newlines.
        textView1.setText(HtmlCompat.fromHtml(getString(R.string.oppoa10_start_1), HtmlCompat.FROM_HTML_MODE_LEGACY));

        TextView textView2 = (TextView) findViewById(R.id.tips_tv2);
        textView2.setText(HtmlCompat.fromHtml(getString(R.string.oppoa10_start_2), HtmlCompat.FROM_HTML_MODE_LEGACY));

        TextView textView3 = (TextView) findViewById(R.id.tips_tv3);
        textView3.setText(HtmlCompat.fromHtml(getString(R.string.oppoa10_start_3, label), HtmlCompat.FROM_HTML_MODE_LEGACY));

        int taskId = getTaskId();
        // Posted through MainThreadHandler rather than an activity-owned handler, and nothing in
        // this class removes the posted runnable.
        MainThreadHandler.postDelayed(new OppoA10GuideTaskRunnable(this, taskId), 500);

    }
}
