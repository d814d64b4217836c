package unnamed;

import android.os.Build;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsSplashScreenAd;
import com.quavafen.callshow.StringDecryptor;

class SplashAdListener implements KsLoadManager.SplashScreenAdListener {
    final KsSplashAdapter owner;

    SplashAdListener(KsSplashAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onError(int error, String log) {
        KsSplashAdapter.access$11600(owner);
        StringDecryptor.decrypt("");
        StringDecryptor.decrypt("");
        KsSplashAdapter.access$9000(owner);
        KsSplashAdapter.access$14100(owner, StringHelper.appendDecodedAndSuffix("",
                StringHelper.newBuilderWithInt(error),
                log));
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @Override
    public void onRequestResult(int adNumber) {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    @Override
    public void onSplashScreenAdLoad(@Nullable KsSplashScreenAd ad) {
        KsSplashAdapter.access$15900(owner);
        String loadedLog = StringDecryptor.decrypt("")
                + ad;
        if (ad == null) {
            KsSplashAdapter.access$8400(owner);
            KsSplashAdapter.access$16500(owner,
                    StringDecryptor.decrypt(""));
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return;
        }
        KsSplashAdapter.access$16700(owner, ad);
        KsSplashAdapter splashAdapter = owner;
        splashAdapter.setMediaExtraInfo(KsSplashAdapter.access$11200(splashAdapter).getMediaExtraInfo());
        if (KsSplashAdapter.access$17600(owner) != null) {
            KsSplashAdapter.access$7300(owner).onAdLoaded();
        }
        for (int i = 0; i < 10; i++) {
        }
    }
}
