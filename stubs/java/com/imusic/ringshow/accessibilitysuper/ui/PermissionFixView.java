// Stand-in for the accessibility permission-fix kit com.imusic.ringshow.accessibilitysuper, which no registry serves:
// the view side of its fix flow, implemented by the app.
package com.imusic.ringshow.accessibilitysuper.ui;

import android.view.View;

import com.imusic.ringshow.accessibilitysuper.model.PermissionItem;

public interface PermissionFixView {
    void bindView(View view);

    void setListener(Listener listener);

    void setPresenter(Callback presenter);

    void onFixStarted();

    void onPermissionFixing(PermissionItem permission);

    void onPermissionFixed(PermissionItem permission, boolean granted, int position);

    void onFixProgress(int progress);

    void onFixInterrupted(int reason);

    void onFixFinished(boolean allGranted);

    /** The fix flow's driver, handed to the view. */
    interface Callback {
    }

    interface Listener {
        void onClose();
    }
}
