/*
 * Replaces a placeholder pattern in a TextView's text with a reward unit and resolves that unit
 * once, caching it in a static field. applyRewardUnit gets the unit from getRewardUnit2, which
 * prefers the unit from the SDK scene parameters, then a product-specific value when the product
 * id matches, and otherwise a default.
 */
package com.xm.ark.adcore.utils.common;

import android.text.TextUtils;
import android.widget.TextView;

import com.quavafen.callshow.StringDecryptor;
import com.xm.ark.adcore.core.AdSdkLauncher;

public class RewardUnitHelper {

    /**
     * Once this holds a non-empty value, later calls return it without reading the SDK parameters
     * again; nothing in this class resets it.
     */
    public static String cachedRewardUnit;

    public static final String placeholderPattern = StringDecryptor.decrypt("");

    static {
        StringDecryptor.decrypt("");
        StringDecryptor.decrypt("");
        StringDecryptor.decrypt("");
        StringDecryptor.decrypt("");
        StringDecryptor.decrypt("");
        StringDecryptor.decrypt("");
    }


    /**
     * 用奖励单位替换文本中的占位符
     */
    public static void applyRewardUnit(TextView textView) {
        if (textView != null) {
            CharSequence sequence = textView.getText();
            // Only plain String text is rewritten; styled CharSequence text is left unchanged.
            if (sequence instanceof String) {
                String sourceText = (String) sequence;
                String rewardUnit = getRewardUnit2();
                // replaceAll treats placeholderPattern as a regular expression and the reward unit
                // as a replacement string, so a backslash or dollar sign in the unit is
                // interpreted rather than copied.
                String resultText = sourceText.replaceAll(placeholderPattern, rewardUnit);
                textView.setText(resultText);
            }
        }
    }

    /**
     * 获取奖励单位
     */
    public static String getRewardUnit2() {
        if (!TextUtils.isEmpty(cachedRewardUnit)) {
            return cachedRewardUnit;
        }
        String rewardUnit = "";
        String prdid = AdSdkLauncher.getPrdid();
        String rewardUnitDefault = StringDecryptor.decrypt("");
        if (AdSdkLauncher.getSceneAdParams() != null) {
            rewardUnit = AdSdkLauncher.getSceneAdParams().getRewardUnit();
        }
        if (!TextUtils.isEmpty(rewardUnit)) {
            rewardUnitDefault = rewardUnit;
        } else {
            if (StringDecryptor.decrypt("").equals(prdid)) {
                rewardUnitDefault = StringDecryptor.decrypt("");
            }
        }
        // The fallback value is cached as well, so a unit that appears in the scene parameters
        // later is not picked up.
        cachedRewardUnit = rewardUnitDefault;
        return rewardUnitDefault;
    }

}
