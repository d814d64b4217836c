package unnamed;

import android.text.TextUtils;

import com.obraren.tool.utils.MmkvStore;

/**
 * The launch state and the ad policy that follows from it, kept in the app's settings (MMKV): the privacy agreement,
 * the attribution channel from device activation, the "nature" (organic) user flag from the config, the review flag
 * from the server, and the launch flags. Organic users and users under review get the plain, ad-free app.
 */
public final class AdPolicy {
    private static final String KEY_CHANNEL = "ad_policy_channel";
    private static final String KEY_NATURE_FLAG = "ad_policy_nature_flag";
    private static final String KEY_NATURE_CHANNEL = "ad_policy_nature_channel";
    private static final String KEY_PRIVACY_AGREED = "ad_policy_privacy_agreed";
    private static final String KEY_REMOTE_FLAG = "ad_policy_remote_flag";
    private static final String KEY_LOGGED_IN = "ad_policy_logged_in";
    private static final String KEY_LAUNCH_CONFIRMED = "ad_policy_launch_confirmed";
    private static final String KEY_LAUNCH_FLAG = "ad_policy_launch_flag";
    private static final String KEY_LAUNCH_VALUE = "ad_policy_launch_value";
    private static final String KEY_CITY = "ad_policy_city";

    private AdPolicy() {
    }

    // --- channel ---
    public static void saveChannel(String channel) {
        MmkvStore.putString(KEY_CHANNEL, channel == null ? "" : channel);
    }

    public static String getSavedChannel() {
        return MmkvStore.getString(KEY_CHANNEL, "");
    }

    public static String getChannel() {
        return getSavedChannel();
    }

    public static String getActivityChannel() {
        return getSavedChannel();
    }

    public static String getCity() {
        return MmkvStore.getString(KEY_CITY, "");
    }

    // --- organic ("nature") user ---
    public static void setNatureFlag(boolean nature) {
        MmkvStore.putBoolean(KEY_NATURE_FLAG, nature);
    }

    public static boolean getNatureFlag() {
        return MmkvStore.getBoolean(KEY_NATURE_FLAG, false);
    }

    public static void setNatureChannel(boolean natureChannel) {
        MmkvStore.putBoolean(KEY_NATURE_CHANNEL, natureChannel);
    }

    public static boolean isNatureMode() {
        return getNatureFlag() || MmkvStore.getBoolean(KEY_NATURE_CHANNEL, false);
    }

    /** The request parameter that tells the server which kind of user this is. */
    public static String getPolicyValue() {
        return isNatureMode() ? "1" : "0";
    }

    // --- privacy, login, review ---
    public static void setPrivacyAgreed(boolean agreed) {
        MmkvStore.putBoolean(KEY_PRIVACY_AGREED, agreed);
    }

    public static boolean isPrivacyAgreed() {
        return MmkvStore.getBoolean(KEY_PRIVACY_AGREED, false);
    }

    public static void setLoggedIn(boolean loggedIn) {
        MmkvStore.putBoolean(KEY_LOGGED_IN, loggedIn);
    }

    public static void setRemoteFlag(Boolean underReview) {
        MmkvStore.putBoolean(KEY_REMOTE_FLAG, underReview != null && underReview);
    }

    public static boolean isReviewMode() {
        return MmkvStore.getBoolean(KEY_REMOTE_FLAG, false);
    }

    /** Before the user has agreed to the privacy policy the app runs restricted. */
    public static boolean isRestrictedMode() {
        return !isPrivacyAgreed();
    }

    // --- launch ---
    public static void setLaunchConfirmed(boolean confirmed) {
        MmkvStore.putBoolean(KEY_LAUNCH_CONFIRMED, confirmed);
    }

    public static boolean isLaunchDone() {
        return MmkvStore.getBoolean(KEY_LAUNCH_CONFIRMED, false);
    }

    public static void setLaunchFlag(boolean flag) {
        MmkvStore.putBoolean(KEY_LAUNCH_FLAG, flag);
    }

    public static void setLaunchValue(String value) {
        MmkvStore.putString(KEY_LAUNCH_VALUE, value == null ? "" : value);
    }

    public static String getKey() {
        return MmkvStore.getString(KEY_LAUNCH_VALUE, "");
    }

    // --- what the policy allows ---
    private static boolean adFree() {
        return isReviewMode() || isNatureMode();
    }

    public static boolean isAdBlocked() {
        return adFree();
    }

    public static boolean isAdDisabled() {
        return adFree();
    }

    public static boolean isAdHidden() {
        return adFree();
    }

    public static boolean isAdLimited() {
        return isRestrictedMode();
    }

    public static boolean isAdRestricted() {
        return adFree();
    }

    public static boolean isAdsDisabled() {
        return adFree();
    }

    public static boolean isAdsRestricted() {
        return isRestrictedMode();
    }

    public static boolean isRegionRestricted() {
        return !TextUtils.isEmpty(getCity()) && isReviewMode();
    }

    public static boolean isSplashAdDisabled() {
        return adFree();
    }

    public static boolean isSplashAdLimited() {
        return isRestrictedMode();
    }

    /** The plain theme list (no ad cells) for organic users, the lite one under review. */
    public static boolean isSimpleStyle() {
        return isNatureMode();
    }

    public static boolean isLiteStyle() {
        return isReviewMode();
    }

    /** Which wallpaper list the server serves: the "paper" list for organic users and under review. */
    public static boolean isPaperListEnabled() {
        return isNatureMode();
    }

    public static boolean isPaperListRequired() {
        return isReviewMode();
    }

    public static boolean isPolicyOne() {
        return isNatureMode();
    }

    public static boolean isPolicyTwo() {
        return isReviewMode();
    }
}
