/*
 * Keeps a static on/off flag and, when it is on, checks whether a host string contains a fixed
 * marker from StringDecryptor. The host comes from LocalConfigStore's secondary value when that is
 * non-empty. Otherwise, RouterServiceManager's id provider supplies a host chosen by its net mode.
 * When the flag is off, the check returns false without consulting either source.
 */
package com.obraren.tool.utils;

import android.os.Build;

import com.quavafen.callshow.StringDecryptor;
import com.obraren.tool.router.RouterServiceManager;

import unnamed.LocalConfigStore;

public class FeatureToggle {
    /**
     * Written only by setEnabled; read by isHostMatched and isEnabled, with no synchronization.
     */
    private static boolean enabled;

    public static void setEnabled(boolean enabled) {
        FeatureToggle.enabled = enabled;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    public static boolean isHostMatched() {
        String host;
        if (FeatureToggle.enabled) {
            host = LocalConfigStore.getSecondaryValue();
            // An empty stored value falls through to the router lookup instead of being matched.
            if (!host.isEmpty()) {
                boolean matched = host.contains(StringDecryptor.decrypt("WVZFTA=="));
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }

                return matched;
            }

            // Net mode 0 selects the default-mode host; any other value selects the other-mode
            // host.
            if (RouterServiceManager.getInstance().getIdProvider().getNetMode() == 0) {
                host = RouterServiceManager.getInstance().getIdProvider().getHostForDefaultMode();
            } else {
                host = RouterServiceManager.getInstance().getIdProvider().getHostForOtherMode();
            }

            boolean matched = host.contains(StringDecryptor.decrypt("WVZFTA=="));
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }

            return matched;
        }

        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }

        return false;
    }

    public static boolean isEnabled() {
        boolean result = FeatureToggle.enabled;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }

        return result;
    }
}
