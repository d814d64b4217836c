package com.xm.ark.deviceActivate;

public interface PrejudgeNatureCallback {
    void onPrejudgeNature(PrejudgeNatureBean prejudgeNatureBean);
}
