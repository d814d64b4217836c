package com.xm.ark.deviceActivate;

import unnamed.PrejudgeNatureLoader;

/**
 * Callback2 handed to the custom attribution controller's prejudge request for one listener.
 */
class AttributionCallbackAdapter implements PrejudgeNatureLoader.Callback2 {

    AttributionCallbackAdapter(DeviceActivateManager.PrejudgeResultListener prejudgeResultListener) {
    }
}
