package unnamed;

import android.view.View;

/** Hides (gone) and shows a view. */
public final class ViewBackgrounds {
    private ViewBackgrounds() {
    }

    public static void hide(View view) {
        if (view != null) {
            view.setVisibility(View.GONE);
        }
    }

    public static void show(View view) {
        if (view != null) {
            view.setVisibility(View.VISIBLE);
        }
    }
}
