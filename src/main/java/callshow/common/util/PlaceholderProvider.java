package callshow.common.util;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

/** Placeholders shown while theme covers load. */
public final class PlaceholderProvider {

    /** Dark cover colours that white text stays readable on, used in turn by list position. */
    private static final int[] COVER_COLORS = {
            Color.parseColor("#FF3A3F58"),
            Color.parseColor("#FF4A3B55"),
            Color.parseColor("#FF2F4B4F"),
            Color.parseColor("#FF544236"),
            Color.parseColor("#FF33405E"),
            Color.parseColor("#FF4D3446"),
    };

    private static final int PLACEHOLDER_COLOR = Color.parseColor("#FF2B2D38");

    private PlaceholderProvider() {
    }

    /** A plain dark drawable for an image that has not loaded yet. */
    public static Drawable getPlaceholder() {
        return new ColorDrawable(PLACEHOLDER_COLOR);
    }

    /** The cover colour for the item at {@code position}; the colours repeat along the list. */
    public static int coverColor(int position) {
        return COVER_COLORS[Math.floorMod(position, COVER_COLORS.length)];
    }
}
