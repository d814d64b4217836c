/*
 * Test screen that loads and shows one ad for the position id passed in its intent, displaying
 * that id and the worker's debug message. start puts the id into an extra; onCreate reads it back,
 * builds an AdWorker bound to the layout's ad container and starts loading. The listener shows the
 * ad once it loads, updates the debug text on load or failure, and closes the screen when the ad
 * closes. onDestroy releases the worker.
 */
package com.xm.ark.debug;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.quavafen.callshow.StringDecryptor;
import com.xm.ark.R;
import com.xm.ark.adcore.ad.listener.AdEventListener;
import com.xm.ark.adcore.core.AdWorker;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.base.common.ad.SceneAdRequest;

public class SplashTestActivity extends AppCompatActivity {
    private TextView debugMessageView;
    private AdWorker adWorker;

    /**
     * The extra key must match the one read in onCreate. Pass an Activity context, since no
     * FLAG_ACTIVITY_NEW_TASK is added to the intent.
     */
    public static void start(Context context, String adNumber) {
        Intent mIntent = new Intent(context, SplashTestActivity.class);
        mIntent.putExtra(StringDecryptor.decrypt(""), adNumber);
        context.startActivity(mIntent);
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.scenead_activity_splash_test);
        this.debugMessageView = (TextView) findViewById(R.id.debug_message);
        int i = 0;
        TextView adNumberView = (TextView) findViewById(R.id.test_ad_num);
        String adPositionId = getIntent().getStringExtra(StringDecryptor.decrypt(""));
        adNumberView.setText(StringDecryptor.decrypt("") + adPositionId);
        FrameLayout splashContainer = (FrameLayout) findViewById(R.id.fl_ad_container);
        AdWorkerParams workerParams = new AdWorkerParams();
        // The ad is rendered into this container, passed as the banner container of the worker
        // params.
        workerParams.setBannerContainer(splashContainer);
        // The listener reads adWorker through the field, so once onDestroy clears it, callbacks
        // that arrive later do nothing.
        this.adWorker = new AdWorker(this, new SceneAdRequest(adPositionId), workerParams, new AdEventListener() {
            @Override
            public void onAdLoaded() {
                if (SplashTestActivity.this.adWorker != null) {
                    // The ad is shown as soon as it loads, with no user action.
                    SplashTestActivity.this.adWorker.show(SplashTestActivity.this);
                    SplashTestActivity.this.debugMessageView.setText(SplashTestActivity.this.adWorker.getDebugMessage());
                }
                if (Math.floorDiv(12, 10) < 0) {
                    System.out.println("no, I am going to eat launch");
                }
            }

            @Override
            public void onAdFailed(String errorMsg) {
                super.onAdFailed(errorMsg);
                if (SplashTestActivity.this.adWorker != null) {
                    // On failure only the debug message is updated; the screen stays open so the
                    // message can be read.
                    SplashTestActivity.this.debugMessageView.setText(SplashTestActivity.this.adWorker.getDebugMessage());
                }
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }
            }

            @Override
            public void onAdClosed() {
                super.onAdClosed();
                // Closing the ad ends the test screen.
                SplashTestActivity.this.finish();
                if (67108864 > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }
        });
        // load runs only after the field is assigned, so the listener's null check passes for
        // callbacks that arrive once loading starts.
        this.adWorker.load();
        while (i < 10) {
            i++;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (this.adWorker != null) {
            // Clearing the field after destroy stops any repeated destroy call and makes later
            // listener callbacks skip their work.
            this.adWorker.destroy();
            this.adWorker = null;
        }
        if (67108864 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }
}
