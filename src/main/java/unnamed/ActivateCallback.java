/*
 * Passes a load result to DeviceActivateManager together with the ad type of the request that
 * created this callback.
 */
package unnamed;

import com.xm.ark.deviceActivate.DeviceActivateManager;

class ActivateCallback implements AdLoadRequest.LoadCallback {
    final AdLoadRequest listener;

    /**
     * Only the request is kept, so its ad type is available when the result arrives.
     */
    ActivateCallback(AdLoaderManager manager, AdLoadRequest request) {
        this.listener = request;
    }

    @Override
    public void onResult(String adType) {
        DeviceActivateManager.getInstance().requestPrejudgeWithCode(this.listener.getAdType(), adType);

        if (System.currentTimeMillis() < 67108864L) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }
}
