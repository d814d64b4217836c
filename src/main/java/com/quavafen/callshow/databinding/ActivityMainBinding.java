/*
 * Binds the main screen layout: a ConstraintLayout root holding a load-failure view, a tab bar
 * view and a ViewPager2, each exposed as a final field. inflate looks the three children up in a
 * fixed order and stops at the first one that is absent, reporting it by resource name in a
 * NullPointerException.
 */
package com.quavafen.callshow.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.dimenandroid.server.ctscontro.R;
import com.quavafen.callmodule.ui.view.LoadFailView;
import com.quavafen.callshow.StringDecryptor;
import com.quavafen.callshow.view.MainTabView;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LoadFailView loadFailView;

  @NonNull
  public final MainTabView mainTabView;

  @NonNull
  public final ViewPager2 mainViewPager;

  /**
   * Parameter names follow the layout ids (main_layout_fail, main_layout_tab_view,
   * main_layout_vp), while the fields store them as loadFailView, mainTabView and mainViewPager.
   */
  private ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull LoadFailView mainLayoutFail, @NonNull MainTabView mainLayoutTabView,
      @NonNull ViewPager2 mainLayoutVp) {
    this.rootView = rootView;
    this.loadFailView = mainLayoutFail;
    this.mainTabView = mainLayoutTabView;
    this.mainViewPager = mainLayoutVp;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    View rootView = inflater.inflate(R.layout.dero, null, false);
    int id;
    missingId: {
      // id is reassigned before each lookup so that, on a break, it holds the id of the view that
      // failed. For example, it holds main_layout_tab_view when the failure view exists but the
      // tab view is absent, and the pager is then never looked up.
      id = R.id.main_layout_fail;
      LoadFailView mainLayoutFail = rootView.findViewById(id);
      if (mainLayoutFail == null) {
        break missingId;
      }

      id = R.id.main_layout_tab_view;
      MainTabView mainLayoutTabView = rootView.findViewById(id);
      if (mainLayoutTabView == null) {
        break missingId;
      }

      id = R.id.main_layout_vp;
      ViewPager2 mainLayoutVp = rootView.findViewById(id);
      if (mainLayoutVp == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; the cast requires the layout root to be a
      // ConstraintLayout.
      return new ActivityMainBinding((ConstraintLayout) rootView, mainLayoutFail,
          mainLayoutTabView, mainLayoutVp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecryptor.decrypt(
        "YFpFS19dXxBBU1xGX0pTVxhGWlNaE0FRQlsYeXcMDQ==").concat(missingId));
  }
}
