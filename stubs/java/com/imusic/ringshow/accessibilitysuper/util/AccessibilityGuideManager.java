// Stand-in for the accessibility permission-fix kit com.imusic.ringshow.accessibilitysuper, which no registry serves:
// the manager of its on-screen accessibility guide. The stand-in shows no guide, so there is nothing to release.
package com.imusic.ringshow.accessibilitysuper.util;

public final class AccessibilityGuideManager {
    private static final AccessibilityGuideManager INSTANCE = new AccessibilityGuideManager();

    private AccessibilityGuideManager() {}

    public static AccessibilityGuideManager getInstance() {
        return INSTANCE;
    }

    public void release() {
        // no guide window is ever shown by the stand-in
    }
}
