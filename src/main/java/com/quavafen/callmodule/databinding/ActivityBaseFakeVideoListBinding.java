/*
 * Builds a view binding for a video-list screen: inflate loads the layout, checks that the
 * container, the FakeStatusBar and the back icon all exist, and otherwise throws with the missing
 * id's resource name. Only the back icon and the root are kept as fields, so other code cannot
 * reach the container or status bar through this binding.
 */
package com.quavafen.callmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.norvarix.wxshow.view.FakeStatusBar;

import com.quavafen.callmodule.R;
import com.quavafen.callshow.StringDecryptor;

public final class ActivityBaseFakeVideoListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backIcon;

  private ActivityBaseFakeVideoListBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout containerLayout, @NonNull FakeStatusBar statusBar,
      @NonNull ImageView backIcon) {
    this.rootView = rootView;
    this.backIcon = backIcon;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBaseFakeVideoListBinding inflate(@NonNull LayoutInflater inflater) {
    View rootView = inflater.inflate(R.layout.activity_base_fake_video_list, null, false);
    // A missing view leaves the block with its id still in "id"
    int id;
    missingId: {
      // The lookups run container, status bar, back icon; the first absent one is the one
      // reported.
      id = R.id.container;
      FrameLayout containerLayout = rootView.findViewById(id);
      if (containerLayout == null) {
        break missingId;
      }

      id = R.id.fake_status_bar;
      FakeStatusBar statusBar = rootView.findViewById(id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView backIcon = rootView.findViewById(id);
      if (backIcon == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; containerLayout and statusBar pass through the
      // constructor but are not stored.
      return new ActivityBaseFakeVideoListBinding((ConstraintLayout) rootView, containerLayout,
          statusBar, backIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecryptor.decrypt("YFpFS19dXxBBU1xGX0pTVxhGWlNaE0FRQlsYeXcMDQ==").concat(missingId));
  }
}
