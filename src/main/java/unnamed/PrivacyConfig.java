package unnamed;

import com.xm.ark.deviceActivate.DeviceActivateManager2;

/**
 * Which device data the activation report may read: SIM state and the installed package list are personal data and
 * are left out until the user has agreed to the privacy policy.
 */
public final class PrivacyConfig {
    private PrivacyConfig() {
    }

    public static boolean isSimRestricted() {
        return !DeviceActivateManager2.getInstance().isPrivacyAgreed();
    }

    public static boolean isPkgRestricted() {
        return !DeviceActivateManager2.getInstance().isPrivacyAgreed();
    }
}
