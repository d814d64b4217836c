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
import com.quavafen.callmodule.R;

/** View binding of layout activity_modify_contact (in the form of the generated view bindings). */
public final class ActivityModifyContactBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivRedpoint;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView btnThemeSetting;

  @NonNull
  public final TextView btnRingSetting;

  private ActivityModifyContactBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivRedpoint, @NonNull TextView tvTitle, @NonNull ImageView ivBack, @NonNull TextView btnThemeSetting, @NonNull TextView btnRingSetting) {
    this.rootView = rootView;
    this.ivRedpoint = ivRedpoint;
    this.tvTitle = tvTitle;
    this.ivBack = ivBack;
    this.btnThemeSetting = btnThemeSetting;
    this.btnRingSetting = btnRingSetting;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityModifyContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityModifyContactBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_modify_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityModifyContactBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_redpoint;
      ImageView ivRedpoint = rootView.findViewById(id);
      if (ivRedpoint == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.btn_theme_setting;
      TextView btnThemeSetting = rootView.findViewById(id);
      if (btnThemeSetting == null) {
        break missingId;
      }

      id = R.id.btn_ring_setting;
      TextView btnRingSetting = rootView.findViewById(id);
      if (btnRingSetting == null) {
        break missingId;
      }

      return new ActivityModifyContactBinding((LinearLayout) rootView, ivRedpoint, tvTitle, ivBack, btnThemeSetting, btnRingSetting);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
