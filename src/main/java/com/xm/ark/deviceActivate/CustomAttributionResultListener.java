package com.xm.ark.deviceActivate;

import unnamed.PrejudgeNatureLoader;

class CustomAttributionResultListener implements PrejudgeNatureLoader.Callback2 {
    CustomAttributionResultListener(DeviceActivateManager manager, PrejudgeNatureBean bean) {
    }
}
