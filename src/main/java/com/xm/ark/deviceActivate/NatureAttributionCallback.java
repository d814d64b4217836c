package com.xm.ark.deviceActivate;

import unnamed.PrejudgeNatureLoader;

class NatureAttributionCallback implements PrejudgeNatureLoader.Callback2 {

    NatureAttributionCallback( DeviceActivateManager.ActivateResponseListener listener, DeviceActivateBean bean) {
    }
}
