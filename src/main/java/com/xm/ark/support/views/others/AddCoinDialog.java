/*
 * Activity shown as a dialog that reports how many coins a reward added and carries an ad. open
 * packs the new total, the previous total and an ad placement into an Intent. onCreate reads them
 * back, shows the difference, and 200 ms later animates the number from the difference up to the
 * new total. It also builds and loads an AdWorker whose listener shows the ad once loaded. If no
 * ad has loaded five seconds after creation, the activity finishes; onDestroy releases the
 * AdWorker.
 */
package com.xm.ark.support.views.others;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.quavafen.callshow.StringDecryptor;
import com.xm.ark.adcore.core.AdWorker;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.utils.common.RewardUnitHelper;
import com.xm.ark.base.BaseActivity;
import com.xm.ark.base.common.ad.SceneAdPath;
import com.xm.ark.base.common.ad.SceneAdRequest;
import com.xm.ark.base.utils.device.AppUtils;
import com.xm.ark.base.utils.thread.ThreadUtils;
import com.xm.ark.support.R;
import com.xm.ark.utils.StatusBarUtil;

import org.json.JSONObject;

public class AddCoinDialog extends BaseActivity implements View.OnClickListener {


    private FrameLayout adContainer;


    private SceneAdPath adPath;
    private TextView cashText;

    /**
     * Package-visible so the ad listener can show the loaded ad in this activity; released in
     * onDestroy.
     */
    AdWorker adWorker;



    /**
     * Set by the ad listener when the ad loads; the five-second timeout finishes the activity only
     * while this is still false.
     */
    boolean adLoaded;

    private TextView countChangeText;
    /**
     * Intent extra keys; open and onCreate must use the same constants for the new and old coin
     * totals.
     */
    public static final String EXT_DATA = StringDecryptor.decrypt("");
    public static final String EXT_DATA1 = StringDecryptor.decrypt("");
    public static final String EXT_DATA2 = StringDecryptor.decrypt("");


    /**
     * Tolerates a missing cash view, since cashText is only assigned during onCreate.
     */
    private void setCashText(String text) {
        if (cashText != null) {
            cashText.setText(text);
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }



    /**
     * The animator from onCreate is built with ofInt, so the animated value is an Integer and
     * toString gives plain digits such as "150".
     */
    private void updateCashFromAnimator(ValueAnimator valueAnimator) {
        setCashText(valueAnimator.getAnimatedValue().toString());
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * Does nothing when either argument is null. Missing coin keys in the JSON become 0 through
     * optInt, and a missing position id or type becomes an empty string through optString.
     */
    public static void open(Context mContext, JSONObject extData) {
        if (mContext == null || extData == null) {
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return;
        }

        Intent intent = new Intent();
        intent.setClass(mContext, AddCoinDialog.class);
        intent.putExtra(EXT_DATA, extData.optInt(StringDecryptor.decrypt("")));
        intent.putExtra(EXT_DATA1, extData.optInt(StringDecryptor.decrypt("")));

        String posId = extData.optString(StringDecryptor.decrypt(""));
        String type = extData.optString(StringDecryptor.decrypt(""));
        SceneAdPath adPath = new SceneAdPath(posId, type);
        intent.putExtra(StringDecryptor.decrypt(""), adPath);

        // NEW_TASK lets the activity start even when mContext is not an Activity, such as an
        // application context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AppUtils.startActivitySafely(mContext, intent);
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        // Only the finish button closes the dialog; any other click routed here is just tracked.
        if (v.getId() == R.id.ll_finish_btn) {
            finish();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.scenesdk_dialog_add_gold_coin_change);

        int statusHeight = StatusBarUtil.getStatusBarHeight(getResources());

        View statusView = findViewById(R.id.view_bar);
        // Sizes the placeholder view to the status bar height so the content below starts beneath
        // the bar.
        ViewGroup.LayoutParams layoutParams = statusView.getLayoutParams();
        layoutParams.height = statusHeight;
        statusView.setLayoutParams(layoutParams);

        cashText = findViewById(R.id.tv_add_coin_cash);
        countChangeText = findViewById(R.id.tv_add_count_change_count);
        TextView countDownText = findViewById(R.id.tv_add_coin_count_down);
        adContainer = findViewById(R.id.dialog_gold_coin_change_xmSceneAdContainer);
        RewardUnitHelper.applyRewardUnit((TextView) findViewById(R.id.tv_add_coin_cash_unit));
        RewardUnitHelper.applyRewardUnit((TextView) findViewById(R.id.tv_add_count_change_count_unit));

        Intent data = getIntent();
        int resultCoin = data.getIntExtra(EXT_DATA, 0);
        int oldCoin = data.getIntExtra(EXT_DATA1, 0);
        // For a new total of 500 and an old total of 350, subCoin is 150. A negative difference is
        // shown as 0, but the animation below still starts from the raw difference.
        int subCoin = resultCoin - oldCoin;

        setCashText(String.valueOf(subCoin >= 0 ? subCoin : 0));

        // Posted on cashText, so it runs on the UI thread 200 ms after creation. It counts from
        // the added amount to the new total, for example from 150 to 500 over 1200 ms, rewriting
        // the cash text on each frame.
        cashText.postDelayed(new Runnable() {
            @Override
            public void run() {
                ValueAnimator valueAnimator = ValueAnimator.ofInt(subCoin, resultCoin);
                valueAnimator.setDuration(1200);
                valueAnimator.addUpdateListener(AddCoinDialog.this::onCoinAnimationUpdate);
                valueAnimator.start();
            }
        }, 200);

        countChangeText.setText(String.format(StringDecryptor.decrypt(""), oldCoin));

        // Falls back to an empty SceneAdPath when the extra is missing or has another type, such
        // as when the activity is started without open.
        Parcelable extraAdPath = data.getParcelableExtra(StringDecryptor.decrypt(""));
        if (extraAdPath instanceof SceneAdPath) {
            adPath = (SceneAdPath) extraAdPath;
        } else {
            adPath = new SceneAdPath();
        }




        AdWorkerParams params = new AdWorkerParams();
        params.setBannerContainer(adContainer);
        SceneAdRequest adRequest = new SceneAdRequest(StringDecryptor.decrypt(""), adPath);
        // The ad is placed in the banner container from the layout; the listener receives the
        // load, failure and close events.
        adWorker = new AdWorker(this, adRequest, params, new AddCoinDialog$2(this));
        adWorker.load();
        // close the dialog if no ad has loaded within five seconds
        ThreadUtils.runInUIThreadDelayed(() -> {
            if (!adLoaded) {
                finish();
            }
        }, 5 * 1000);
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // adWorker stays null only if onCreate never reached its creation.
        if (adWorker != null) {
            adWorker.destroy();
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * Used as a method reference for the animator's update listener; it forwards each frame to
     * updateCashFromAnimator.
     */
    public void onCoinAnimationUpdate(ValueAnimator it) {
        updateCashFromAnimator(it);
    }
}
