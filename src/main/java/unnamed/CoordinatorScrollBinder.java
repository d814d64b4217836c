/*
 * When the refresh content view is a CoordinatorLayout, turns off nested scrolling on the
 * SmartRefreshLayout and adds an AppBarOffsetListener, wrapping the given listener, to each
 * AppBarLayout that is a direct child. Any exception, including a failed cast, is swallowed, and
 * in that case no listener may be attached.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshKernel;
import com.scwang.smart.refresh.layout.listener.CoordinatorLayoutListener;

public class CoordinatorScrollBinder {

    public static  void bindOffsetListener(View child, RefreshKernel refreshHost, CoordinatorLayoutListener scrollStateListener) {
        try {
            if (child instanceof CoordinatorLayout) {
                // The cast assumes the kernel's layout is a SmartRefreshLayout; otherwise the
                // catch below ends the method silently.
                SmartRefreshLayout refreshLayout = (SmartRefreshLayout) refreshHost.getRefreshLayout();
                refreshLayout.setNestedScrollingEnabled(false);

                ViewGroup coordinatorLayout = (ViewGroup) child;
                int count = coordinatorLayout.getChildCount();
                // Children are visited from last to first. Only direct children are checked, so an
                // AppBarLayout nested deeper gets no listener.
                for (int i = count - 1; i >= 0; --i) {
                    View item = coordinatorLayout.getChildAt(i);
                    if (item instanceof AppBarLayout) {
                        ((AppBarLayout) item).addOnOffsetChangedListener(new AppBarOffsetListener(scrollStateListener));
                    }
                }
            }
        } catch (Throwable throwable) {

        }
    }
}
