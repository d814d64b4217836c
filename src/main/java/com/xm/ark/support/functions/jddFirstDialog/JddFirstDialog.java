/*
 * Shows an activity styled as a dialog with a coin amount, an optional hours, minutes and seconds
 * countdown, and an ad. open packs the amount, remaining time and ad path into the Intent, and
 * onCreate reads them back under the same keys. onCreate then starts the timer and loads an
 * AdWorker that shows itself once it has loaded. An ad failure or close hides the fallback
 * container, and onDestroy releases the worker and cancels the timer. The close button finishes
 * the screen, and the other button opens a launch page described by JSON built from the ad path.
 */
package com.xm.ark.support.functions.jddFirstDialog;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Parcelable;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quavafen.callshow.StringDecryptor;
import com.xm.ark.adcore.ad.listener.AdEventListener;
import com.xm.ark.adcore.core.AdSdkLauncher;
import com.xm.ark.adcore.core.AdWorker;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.utils.common.RewardUnitHelper;
import com.xm.ark.base.BaseActivity;
import com.xm.ark.base.common.ad.SceneAdPath;
import com.xm.ark.base.common.ad.SceneAdRequest;
import com.xm.ark.support.R;
import com.xm.ark.support.views.ticker.TickerView;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class JddFirstDialog extends BaseActivity implements View.OnClickListener {
    /**
     * Intent extra keys that open writes and onCreate reads back; both sides must use these
     * constants for the values to arrive.
     */
    public static final String USER_GET_COIN = StringDecryptor.decrypt("");
    public static final String USER_TIME = StringDecryptor.decrypt("");
    /**
     * Scene identifier passed to the SceneAdRequest built in onCreate.
     */
    private static final String sceneId = StringDecryptor.decrypt("");

    TextView tipView;

    AdWorker adWorker;
    private TickerView tickerView;
    private long remainingTime;
    private CountDownTimer countDownTimer;
    private SceneAdPath adPath;
    LinearLayout adContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jdd_first_dialog);
        adContainer = findViewById(R.id.sceneAdSdk_ad_linner_layout);
        tickerView = findViewById(R.id.sceneAdSdk_ticker_view);
        tipView = findViewById(R.id.sceneadsdk_show_tip);

        Typeface typeface = Typeface.createFromAsset(getAssets(),
                StringDecryptor.decrypt(""));
        tickerView.setTypeface(typeface);
        RewardUnitHelper.applyRewardUnit((TextView) findViewById(R.id.general_winning_unit1));
        findViewById(R.id.sceneAdSdk_close).setOnClickListener(this);
        findViewById(R.id.sceneAdSd_more_btn).setOnClickListener(this);

        Intent intent = getIntent();
        if (null != intent) {
            // Missing extras fall back to 0, so the ticker shows 0 and no countdown is created.
            int userGetCoin = intent.getIntExtra(USER_GET_COIN, 0);
            tickerView.setText(String.valueOf(userGetCoin));
            remainingTime = intent.getLongExtra(USER_TIME, 0);
            if (remainingTime > 0) {
                long elapsedRealtime = SystemClock.elapsedRealtime();
                // The timer is created only for a positive remaining time and ticks every 1000 ms;
                // onFinish leaves the last text in place.
                countDownTimer = new CountDownTimer(remainingTime, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        // Example: 3,725,000 ms gives hours 1, minutes 62 % 60 = 2 and seconds
                        // 3725 % 60 = 5.
                        long hours = TimeUnit.MILLISECONDS.toHours(millisUntilFinished);
                        long minutes = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) % 60;
                        long seconds = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) % 60;
                        tipView.setText(String.format(Locale.CHINA, StringDecryptor.decrypt(""), hours, minutes, seconds));
                    }

                    @Override
                    public void onFinish() {
                    }
                };
                countDownTimer.start();
            }
            // When the extra is missing, a fresh SceneAdPath is used, so the ad request and the
            // more button still have a path to read.
            Parcelable parcelableExtra = intent.getParcelableExtra(StringDecryptor.decrypt(""));
            if (parcelableExtra != null) {
                adPath = (SceneAdPath) parcelableExtra;
            } else {
                adPath = new SceneAdPath();
            }
        } else {
            finish();
        }
        if (adWorker == null) {
            AdWorkerParams params = new AdWorkerParams();
            // Banner ads are placed into the xmSceneAdContainer view.
            params.setBannerContainer((ViewGroup) findViewById(R.id.xmSceneAdContainer));
            SceneAdRequest adRequest = new SceneAdRequest(sceneId, adPath);
            adWorker = new AdWorker(this, adRequest, params, new AdEventListener() {
                @Override
                public void onStimulateSuccess() {

                }

                @Override
                public void onAdLoaded() {
                    // Displays the ad as soon as loading completes, with this activity as its
                    // host.
                    if (null != adWorker) {
                        adWorker.show(JddFirstDialog.this);
                    }
                }

                @Override
                public void onAdShowed() {
                }

                @Override
                public void onAdFailed(String error) {
                    // Load failure, close and show failure all call the same helper; passing
                    // View.VISIBLE sets adContainer to GONE.
                    setAdContainerVisible(View.VISIBLE);
                }

                @Override
                public void onAdClosed() {
                    setAdContainerVisible(View.VISIBLE);
                }

                @Override
                public void onAdClicked() {
                }

                @Override
                public void onVideoFinish() {
                }

                @Override
                public void onAdShowFailed() {
                    setAdContainerVisible(View.VISIBLE);
                }
            });
            // Loading starts at once in onCreate, and display waits for onAdLoaded.
            adWorker.load();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the ad worker and stops the countdown, so no further ticks write to this
        // activity's views after it is gone.
        if (adWorker != null) {
            adWorker.destroy();
        }
        if (countDownTimer != null){
            countDownTimer.cancel();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.sceneAdSdk_close) {
            finish();
        } else if (v.getId() == R.id.sceneAdSd_more_btn) {
            // Builds one top-level field plus a nested object holding the ad path's entrance and
            // source, then passes the string form to AdSdkLauncher.openLaunchPage.
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
                JSONObject extra = new JSONObject();
                extra.put(StringDecryptor.decrypt(""), adPath.getActivityEntrance());
                extra.put(StringDecryptor.decrypt(""), adPath.getActivitySource());
                jsonObject.put(StringDecryptor.decrypt(""), extra);
                AdSdkLauncher.openLaunchPage(this, jsonObject.toString());
            } catch (JSONException e) {
                // If building the JSON throws, the stack trace is printed and no page is opened.
                e.printStackTrace();
            }
        }
    }

    // A value of 0 hides the ad container, any other value shows it
    private void setAdContainerVisible(int visible) {
        // Posting to the UI thread lets any ad callback change the view, whichever thread that
        // callback arrives on.
        JddFirstDialog.this.runOnUiThread(() -> {
            adContainer.setVisibility(visible == View.VISIBLE ? View.GONE : View.VISIBLE);
        });
    }

    /**
     * Static entry point: number and time become the USER_GET_COIN and USER_TIME extras, and
     * adPath travels as a Parcelable that onCreate reads back.
     */
    public static void open(Context activity, int number, long time, SceneAdPath adPath) {
        Intent intent = new Intent(activity, JddFirstDialog.class);
        intent.putExtra(USER_GET_COIN, number);
        intent.putExtra(USER_TIME, time);
        intent.putExtra(StringDecryptor.decrypt(""), adPath);
        // FLAG_ACTIVITY_NEW_TASK lets the activity start from a Context that is not an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);

    }

}
