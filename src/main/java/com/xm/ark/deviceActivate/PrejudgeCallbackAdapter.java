package com.xm.ark.deviceActivate;

import unnamed.PrejudgeNatureLoader;

/**
 * Callback2 adapter built from a DeviceActivateManager and a prejudge bean.
 */
class PrejudgeCallbackAdapter implements PrejudgeNatureLoader.Callback2 {

    PrejudgeCallbackAdapter(DeviceActivateManager manager, PrejudgeNatureBean bean) {
    }
}
