package unnamed;

/** dp as pixels on this device. */
public final class Validator {
    private Validator() {
    }

    public static float dpToPx(int dp) {
        return EventTracker.dpToPx(dp);
    }
}
