/*
 * Handles splash ad load results from KsLoadManager for its owning KsSplashAdapter. On an error or
 * a null ad it asks the owner to load the next source and records a failure statistic. On success
 * it stores the ad on the owner, passes the ad's media extra info to fillRequestId, and notifies
 * the owner's adListener if one is set.
 */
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
        StringDecryptor.decrypt("");
        StringDecryptor.decrypt("");
        // The fallback load starts before the failure statistic is recorded; the message is built
        // from the error code and the SDK's log text.
        owner.loadNext();
        owner.loadFailStat(StringHelper.appendDecodedAndSuffix("",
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
        String loadedLog = StringDecryptor.decrypt("")
                + ad;
        // The ad is nullable, and a null result is handled like an error so that the owner still
        // moves on to the next source.
        if (ad == null) {
            owner.loadNext();
            owner.loadFailStat(
                    StringDecryptor.decrypt(""));
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return;
        }
        // Must be stored before fillRequestId, because that call reads the media extra info
        // through owner.splashAd.
        owner.splashAd = ad;
        KsSplashAdapter splashAdapter = owner;
        splashAdapter.fillRequestId(splashAdapter.splashAd.getMediaExtraInfo());
        // The listener is optional; without one, the ad is stored and no one is notified.
        if (owner.adListener != null) {
            owner.adListener.onAdLoaded();
        }
        for (int i = 0; i < 10; i++) {
        }
    }
}
