/*
 * Contract for an ad load request that is handed an AdLoader and reports its outcome as a single
 * string through LoadCallback.
 */
package unnamed;

import com.xm.ark.adcore.ad.loader.AdLoader;

public interface AdLoadRequest {

    void setCallback(LoadCallback callback);

    void loadAd(AdLoader context, LoadCallback loadCallback);

    int getAdType();

    interface LoadCallback {
        void onResult(String reason);
    }
}
