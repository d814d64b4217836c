package com.xm.ark.debug;

import android.content.Context;
import android.content.Intent;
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

/** Debug page shown as a dialog: loads the feed ad of a position into its container; the close button finishes it. */
public class FeedTestDialogActivity extends AppCompatActivity {
    private TextView debugMessageView;
    private AdWorker adWorker;

    public static void start(Context context, String adNumber) {
        Intent intent = new Intent(context, FeedTestDialogActivity.class);
        intent.putExtra(StringDecryptor.decrypt(""), adNumber);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.scenead_activity_feed_test_dialog);
        findViewById(R.id.close_btn).setOnClickListener(new CloseDialogListener(this));
        debugMessageView = findViewById(R.id.debug_message);
        String adPositionId = getIntent().getStringExtra(StringDecryptor.decrypt(""));
        ((TextView) findViewById(R.id.test_ad_num)).setText(StringDecryptor.decrypt("") + adPositionId);
        FrameLayout container = findViewById(R.id.fl_ad_container);
        AdWorkerParams workerParams = new AdWorkerParams();
        workerParams.setBannerContainer(container);
        adWorker = new AdWorker(this, new SceneAdRequest(adPositionId), workerParams, new AdEventListener() {
            @Override
            public void onAdLoaded() {
                if (adWorker != null) {
                    adWorker.show(FeedTestDialogActivity.this);
                    debugMessageView.setText(adWorker.getDebugMessage());
                }
            }

            @Override
            public void onAdFailed(String errorMsg) {
                super.onAdFailed(errorMsg);
                if (adWorker != null) {
                    debugMessageView.setText(adWorker.getDebugMessage());
                }
            }
        });
        adWorker.load();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (adWorker != null) {
            adWorker.destroy();
        }
    }
}
