// Stand-in for the Pangle (CSJ) ad SDK constants com.bytedance.sdk.openadsdk.TTAdConstant (no registry serves the SDK).
package com.bytedance.sdk.openadsdk;

public interface TTAdConstant {
    int VERTICAL = 1;

    enum RitScenes {
        GAME_GIFT_BONUS
    }
}
