// Stand-in for the Baidu Mobads ad SDK, which no registry serves: native ad loader com.baidu.mobads.sdk.api.BaiduNativeManager.
package com.baidu.mobads.sdk.api;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class BaiduNativeManager {
    private final Context context;
    private final String adPlaceId;

    public BaiduNativeManager(Context context, String adPlaceId) {
        this(context, adPlaceId, false);
    }

    public BaiduNativeManager(Context context, String adPlaceId, boolean isCacheVideo) {
        this.context = context;
        this.adPlaceId = adPlaceId;
    }

    public interface FeedAdListener {
        void onNativeLoad(List<NativeResponse> ads);

        void onNativeFail(int code, String message);

        void onNoAd(int code, String message);

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();

        void onLpClosed();
    }

    public interface ExpressAdListener {
        void onNativeLoad(List<ExpressResponse> ads);

        void onNativeFail(int code, String message);

        void onNoAd(int code, String message);

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();

        void onLpClosed();
    }

    public void loadFeedAd(RequestParameters parameters, FeedAdListener listener) {
        String error = AdPlaceholder.checkLoad(adPlaceId);
        int code = AdPlaceholder.errorCode(adPlaceId);
        AdPlaceholder.post(() -> {
            if (error != null) {
                listener.onNativeFail(code, error);
                return;
            }
            List<NativeResponse> ads = new ArrayList<>();
            ads.add(new XAdNativeResponse());
            listener.onNativeLoad(ads);
        });
    }

    public void loadExpressAd(RequestParameters parameters, ExpressAdListener listener) {
        String error = AdPlaceholder.checkLoad(adPlaceId);
        int code = AdPlaceholder.errorCode(adPlaceId);
        AdPlaceholder.post(() -> {
            if (error != null) {
                listener.onNativeFail(code, error);
                return;
            }
            List<ExpressResponse> ads = new ArrayList<>();
            ads.add(new ExpressResponse(context, parameters != null ? parameters.width : 0));
            listener.onNativeLoad(ads);
        });
    }
}
