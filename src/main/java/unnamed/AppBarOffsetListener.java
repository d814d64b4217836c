package unnamed;

import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.listener.CoordinatorLayoutListener;
import com.scwang.smart.refresh.layout.wrapper.RefreshContentWrapper;

/**
 * Tells the refresh content whether the app bar is fully expanded or fully collapsed.
 */
final class AppBarOffsetListener implements AppBarLayout.OnOffsetChangedListener {
    final CoordinatorLayoutListener listener;

    AppBarOffsetListener(CoordinatorLayoutListener listener) {
        this.listener = listener;
    }

    @Override
    public void onOffsetChanged(AppBarLayout layout, int verticalOffset) {
        ((RefreshContentWrapper) this.listener).onCoordinatorUpdate(verticalOffset >= 0, layout.getTotalScrollRange() + verticalOffset <= 0);
    }
}
