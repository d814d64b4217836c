package unnamed;

import com.kwad.sdk.api.KsSplashScreenAd;

class SplashAdListenerAdapter implements KsSplashScreenAd.SplashScreenAdInteractionListener {
    
    final KsSplashAdapter macroChecker;

    SplashAdListenerAdapter(KsSplashAdapter value) {
        macroChecker = value;
    }

    @Override
    public void onAdClicked() {
        KsSplashAdapter.markAdClicked(macroChecker);
        com.quavafen.callshow.StringDecryptor.decrypt("");
        if (KsSplashAdapter.getAdListener(macroChecker) != null) {
            KsSplashAdapter.getAdListener(macroChecker).onAdClicked();
        }
    }

    @Override
    public void onAdShowEnd() {
        KsSplashAdapter.markAdShowEnd(macroChecker);
        com.quavafen.callshow.StringDecryptor.decrypt("");
        if (KsSplashAdapter.getAdListener(macroChecker) != null) {
            KsSplashAdapter.getAdListener(macroChecker).onAdClosed();
        }
    }

    @Override
    public void onAdShowError(int i, String str) {
        KsSplashAdapter.markAdShowError(macroChecker);
        com.quavafen.callshow.StringDecryptor.decrypt("");
        com.quavafen.callshow.StringDecryptor.decrypt("");
    }

    @Override
    public void onAdShowStart() {
        KsSplashAdapter.markAdShowStart(macroChecker);
        com.quavafen.callshow.StringDecryptor.decrypt("");
        if (KsSplashAdapter.getAdListener(macroChecker) != null) {
            KsSplashAdapter.getAdListener(macroChecker).onAdShowed();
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
        KsSplashAdapter.markAdSkipped(macroChecker);
        com.quavafen.callshow.StringDecryptor.decrypt("");
        if (KsSplashAdapter.getAdListener(macroChecker) != null) {
            KsSplashAdapter.getAdListener(macroChecker).onAdClosed();
        }
    }

    @Override
    public void onDownloadTipsDialogCancel() {
    }
}
