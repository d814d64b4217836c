package com.quavafen.web.handle.ecpm;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.quavafen.web.handle.ecpm.model.EcpmCallbackBean;
import com.quavafen.web.handle.ecpm.model.EncryptBean;
import com.xm.ark.adcore.core.AdWorker;
import com.xm.ark.base.common.ad.SceneAdRequest;

/**
 * Shows the ad a web page asked for to learn its eCPM: the ad is loaded at the page's ad position and shown; once it
 * is closed, its eCPM is signed and posted back to the page (event AppReturnEcpm), and the page goes on.
 */
public class EcpmAdActivity extends AppCompatActivity {

    static final String EXTRA_CODE_ID = "codeId";
    static final String EXTRA_COUNT_KEY = "countingOEKey";

    /** The answer of the ad check came (the ad can be settled). */
    static boolean adSuccess;
    /** The ad was not from the cache (the first request of this position). */
    static boolean firstAdRequest;
    /** The ad was closed once, its result is awaited. */
    private static boolean videoState;
    /** The last sign posted, to tell a repeated one (code 4). */
    private static String lastSignE = "";

    AdWorker mAd;
    Object adInfo;
    String codeId = "";
    int countingOEKey;
    String ecpmSignE = "";
    EcpmCallbackBean mCallbackBean = new EcpmCallbackBean();
    EncryptBean encryptBean = new EncryptBean();
    EcpmStatlogPresenter statlogPresenter;
    boolean adClosed;

    public static void start(Context context, String codeId, int countingOEKey) {
        Intent intent = new Intent(context, EcpmAdActivity.class);
        intent.putExtra(EXTRA_CODE_ID, codeId);
        intent.putExtra(EXTRA_COUNT_KEY, countingOEKey);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    static boolean getVideoState() {
        return videoState;
    }

    /** The ad was closed before its check answered: check now whether an ad was there to settle. */
    static void handleAdClosed(EcpmAdActivity activity) {
        videoState = true;
        new EcpmAdResultCallback(activity).onSuccess(activity.mAd != null && activity.mAd.isReady());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        codeId = getIntent().getStringExtra(EXTRA_CODE_ID);
        if (codeId == null) {
            codeId = "";
        }
        countingOEKey = getIntent().getIntExtra(EXTRA_COUNT_KEY, 0);
        ecpmSignE = lastSignE;
        adSuccess = false;
        firstAdRequest = false;
        videoState = false;
        adInfo = codeId;
        mAd = new AdWorker(this, new SceneAdRequest(codeId), null, new EcpmAdListener(this));
        mAd.load();
    }

    /** The check answered: settle the ad if it was closed already. */
    void displaySuccessAd() {
        if (adClosed) {
            finishAd();
        }
    }

    /** Signs the ad's eCPM with the time and posts it to the page. */
    void finishAd() {
        new EcpmAdSignResponse(this).onSuccess(System.currentTimeMillis());
    }

    /** The page has its answer: remember the sign and go back to the page. */
    void startNext(String signE) {
        lastSignE = signE == null ? "" : signE;
        finish();
    }

    @Override
    protected void onDestroy() {
        if (mAd != null) {
            mAd.destroy();
        }
        super.onDestroy();
    }
}
