/*
 * Handles the outcome of a KsLoadManager feed ad request for the FeedAdLoader passed in at
 * construction, writing its results straight into that loader's fields. On an error or an unusable
 * list, it asks the loader to try its next source and records a failure stat. On success, it
 * stores the first ad, fills the request id from the ad's extra info and mutes its video. It then
 * attaches an interaction listener that forwards clicks, shows and dislikes to the loader's
 * adListener, and finally reports the load.
 */
package unnamed;

import android.os.Build;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsFeedAd;
import com.kwad.sdk.api.KsLoadManager;
import com.quavafen.callshow.StringDecryptor;

import java.util.List;

class FeedAdLoadListener implements KsLoadManager.FeedAdListener {

    /**
     * The loader whose feedAd, interactionListener and adListener fields every callback here reads
     * or writes.
     */
    final FeedAdLoader outerLoader;

    FeedAdLoadListener(FeedAdLoader loader) {
        this.outerLoader = loader;
    }

    @Override
    public void onError(int code, String message) {
        StringDecryptor.decrypt("");
        StringDecryptor.decrypt("");
        // The fallback request is started before the failure is recorded. The stat text is built
        // from the error code followed by the message.
        outerLoader.loadNext();
        outerLoader.loadFailStat(StringHelper.appendDecodedAndSuffix("AA==", StringHelper.newBuilderWithInt(code), message));
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    @Override
    public void onFeedAdLoad(@Nullable List<KsFeedAd> list) {
        StringDecryptor.decrypt("");
        // A null or empty list, or a null first element, is treated like an error. Only element 0
        // is ever used, so any further ads are ignored.
        if (list == null || list.size() <= 0 || list.get(0) == null) {
            outerLoader.loadNext();
            outerLoader.loadFailStat(StringDecryptor.decrypt(""));
        } else {
            // feedAd must be stored first, because the next lines read it back from the loader.
            outerLoader.feedAd = list.get(0);
            outerLoader.fillRequestId(outerLoader.feedAd.getMediaExtraInfo());
            // Video sound starts off for every loaded ad.
            outerLoader.feedAd.setVideoSoundEnable(false);
            outerLoader.interactionListener = (new KsFeedAd.AdInteractionListener() {
                @Override // com.kwad.sdk.api.KsFeedAd.AdInteractionListener
                public void onAdClicked() {
                    StringDecryptor.decrypt("");
                    // adListener is optional and is checked for null on each event, not once at
                    // load time, so it may change after the ad loads.
                    if (outerLoader.adListener != null) {
                        outerLoader.adListener.onAdClicked();
                    }
                    if (67108864L > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                }

                @Override
                public void onAdShow() {
                    StringDecryptor.decrypt("");
                    if (outerLoader.adListener != null) {
                        outerLoader.adListener.onAdShowed();
                    }
                    if (67108864L > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                }

                @Override
                public void onDislikeClicked() {
                    StringDecryptor.decrypt("");
                    if (outerLoader.adListener != null) {
                        // A dislike is reported to the listener as a close.
                        outerLoader.adListener.onAdClosed();
                    }
                    if (Math.floorDiv(12, 10) < 0) {
                        System.out.println("no, I am going to eat launch");
                    }
                }

                @Override
                public void onDownloadTipsDialogDismiss() {
                    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("i am a java");
                    }
                }

                @Override
                public void onDownloadTipsDialogShow() {
                    if (Math.floorDiv(12, 10) < 0) {
                        System.out.println("no, I am going to eat launch");
                    }
                }
            });
            // The same listener object is kept on the loader and registered with the ad.
            outerLoader.feedAd.setAdInteractionListener(outerLoader.interactionListener);
            // onAdLoaded fires only after the ad, its request id and its interaction listener are
            // all in place.
            if (outerLoader.adListener != null) {
                outerLoader.adListener.onAdLoaded();
            }
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }
}
