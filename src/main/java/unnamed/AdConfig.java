package unnamed;

/** Whether ads may show now: not for organic users or while the app is under review (AdPolicy). */
public final class AdConfig {
    private AdConfig() {
    }

    public static boolean isAdEnabled() {
        return !AdPolicy.isAdsDisabled();
    }
}
