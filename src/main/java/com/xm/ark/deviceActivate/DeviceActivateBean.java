package com.xm.ark.deviceActivate;

import androidx.annotation.Keep;

import java.util.List;

/**
 * The server's answer to a device activation: the prejudge (attribution) fields plus the activation's own.
 */
@Keep
public class DeviceActivateBean extends PrejudgeNatureBean {
    /** Custom activation codes the app may report (requestPrejudgeWithCode). */
    public List<String> customizeCodeList;
    /** Whether the device is in the audit (review) state, handed to AuditStateController. */
    public boolean status;
}
