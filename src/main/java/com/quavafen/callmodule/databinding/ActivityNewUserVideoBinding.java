package com.quavafen.callmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.quavafen.callmodule.R;
import com.quavafen.callmodule.guide.video.VideoIndicatorView;

/** View binding of layout activity_new_user_video (in the form of the generated view bindings). */
public final class ActivityNewUserVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final TextView btnReward;

  @NonNull
  public final VideoIndicatorView indicator;

  @NonNull
  public final LinearLayout layoutReward;

  @NonNull
  public final ViewPager2 viewPager;

  private ActivityNewUserVideoBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnClose, @NonNull TextView btnReward, @NonNull VideoIndicatorView indicator, @NonNull LinearLayout layoutReward, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnReward = btnReward;
    this.indicator = indicator;
    this.layoutReward = layoutReward;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewUserVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewUserVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_new_user_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewUserVideoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_close;
      ImageView btnClose = rootView.findViewById(id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_reward;
      TextView btnReward = rootView.findViewById(id);
      if (btnReward == null) {
        break missingId;
      }

      id = R.id.indicator;
      VideoIndicatorView indicator = rootView.findViewById(id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.layout_reward;
      LinearLayout layoutReward = rootView.findViewById(id);
      if (layoutReward == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityNewUserVideoBinding((LinearLayout) rootView, btnClose, btnReward, indicator, layoutReward, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
