package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CoordinatorScrollBinder {

    public static  void bindOffsetListener(View child, RefreshHost refreshHost, ScrollStateListener scrollStateListener) {
        try {
            if (child instanceof CoordinatorLayout) {
                SmartRefreshLayout refreshLayout = (SmartRefreshLayout) ((SmartRefreshLayout.oO00o0) refreshHost).oOOOOOoo();
                refreshLayout.setNestedScrollingEnabled(false);

                ViewGroup coordinatorLayout = (ViewGroup) child;
                int count = coordinatorLayout.getChildCount();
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
