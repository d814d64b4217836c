package com.quavafen.web.handle.ecpm;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.quavafen.web.handle.ecpm.model.EcpmCallbackBean;
import com.quavafen.web.handle.ecpm.model.EncryptBean;
import com.xm.ark.adcore.core.AdWorker;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.base.common.ad.SceneAdRequest;

/**
 * Shows the splash ad a web page asked for to learn its eCPM; when it ends, the eCPM is signed and posted back to
 * the page (event AppReturnEcpm).
 */
public class EcpmSplashAdActivity extends AppCompatActivity {

    private static String lastSignE = "";

    AdWorker splashAd;
    String ecpmSignE = "";

    public static void start(Context context, String codeId) {
        Intent intent = new Intent(context, EcpmSplashAdActivity.class);
        intent.putExtra(EcpmAdActivity.EXTRA_CODE_ID, codeId);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** The splash ad ended: sign its eCPM with the time and post it to the page. */
    static void finishAd(EcpmSplashAdActivity activity, EcpmCallbackBean callbackBean, EncryptBean encryptBean) {
        new EcpmSplashSignResponse(activity, callbackBean, encryptBean).onSuccess(System.currentTimeMillis());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        setContentView(container);
        String codeId = getIntent().getStringExtra(EcpmAdActivity.EXTRA_CODE_ID);
        ecpmSignE = lastSignE;
        AdWorkerParams params = new AdWorkerParams();
        params.setBannerContainer(container);
        splashAd = new AdWorker(this, new SceneAdRequest(codeId == null ? "" : codeId), params,
                new EcpmSplashAdListener(this, new EcpmCallbackBean(), new EncryptBean()));
        splashAd.load();
    }

    void startNext(String signE) {
        lastSignE = signE == null ? "" : signE;
        finish();
    }

    @Override
    protected void onDestroy() {
        if (splashAd != null) {
            splashAd.destroy();
        }
        super.onDestroy();
    }
}
