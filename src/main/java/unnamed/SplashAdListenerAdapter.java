/*
 * Forwards KsSplashScreenAd interaction events to the listener held by a KsSplashAdapter. Click
 * maps to click, show start to shown, and show error to show failed. Both show end and skip map to
 * closed. Download-tip dialog events are ignored.
 */
package unnamed;

import com.kwad.sdk.api.KsSplashScreenAd;

class SplashAdListenerAdapter implements KsSplashScreenAd.SplashScreenAdInteractionListener {
    
    final KsSplashAdapter macroChecker;

    SplashAdListenerAdapter(KsSplashAdapter value) {
        macroChecker = value;
    }

    @Override
    public void onAdClicked() {
        com.quavafen.callshow.StringDecryptor.decrypt("");
        // The listener is read again on every event and checked for null, so events that arrive
        // before it is set are dropped.
        if (macroChecker.adListener != null) {
            macroChecker.adListener.onAdClicked();
        }
    }

    @Override
    public void onAdShowEnd() {
        com.quavafen.callshow.StringDecryptor.decrypt("");
        if (macroChecker.adListener != null) {
            macroChecker.adListener.onAdClosed();
        }
    }

    @Override
    public void onAdShowError(int i, String str) {
        com.quavafen.callshow.StringDecryptor.decrypt("");
        com.quavafen.callshow.StringDecryptor.decrypt("");
        if (macroChecker.adListener != null) {
            macroChecker.adListener.onAdShowFailed();
        }
    }

    @Override
    public void onAdShowStart() {
        com.quavafen.callshow.StringDecryptor.decrypt("");
        if (macroChecker.adListener != null) {
            macroChecker.adListener.onAdShowed();
        }
    }

    @Override
    public void onDownloadTipsDialogDismiss() {
    }

    @Override
    public void onDownloadTipsDialogShow() {
    }

    @Override
    public void onSkippedAd() {
        com.quavafen.callshow.StringDecryptor.decrypt("");
        if (macroChecker.adListener != null) {
            macroChecker.adListener.onAdClosed();
        }
    }

    @Override
    public void onDownloadTipsDialogCancel() {
    }
}
