package com.quavafen.web.handle.ecpm;

/** Receives the eCPM ad's life (loaded with its eCPM, video finished, clicked, closed) for statistics. */
interface EcpmStatlogPresenter {
    void onAdLoaded(Object adInfo, double ecpm);

    void onVideoFinish(Object adInfo);

    void onAdClicked(Object adInfo);

    void onAdClosed(Object adInfo);
}
