// Stand-in for the Pangle (CSJ) ad SDK class com.bytedance.sdk.openadsdk.TTCustomController (no registry serves the SDK):
// what the app lets the SDK read about the device.
package com.bytedance.sdk.openadsdk;

public abstract class TTCustomController {
    public boolean isCanUsePhoneState() { return true; }

    public String getDevImei() { return null; }

    public String getDevOaid() { return null; }
}
