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

/** View binding of layout dialog_aixiu_special_permission (in the form of the generated view bindings). */
public final class DialogAixiuSpecialPermissionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnDone;

  @NonNull
  public final ImageView ivFlowWindowState;

  @NonNull
  public final ImageView ivSystemSettingState;

  @NonNull
  public final LinearLayout llVideoRingtoneTip;

  @NonNull
  public final TextView tvFlowWindow;

  @NonNull
  public final TextView tvSystemSetting;

  @NonNull
  public final TextView tvTitle;

  private DialogAixiuSpecialPermissionBinding(@NonNull LinearLayout rootView, @NonNull TextView btnDone, @NonNull ImageView ivFlowWindowState, @NonNull ImageView ivSystemSettingState, @NonNull LinearLayout llVideoRingtoneTip, @NonNull TextView tvFlowWindow, @NonNull TextView tvSystemSetting, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.ivFlowWindowState = ivFlowWindowState;
    this.ivSystemSettingState = ivSystemSettingState;
    this.llVideoRingtoneTip = llVideoRingtoneTip;
    this.tvFlowWindow = tvFlowWindow;
    this.tvSystemSetting = tvSystemSetting;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAixiuSpecialPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAixiuSpecialPermissionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_aixiu_special_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAixiuSpecialPermissionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_done;
      TextView btnDone = rootView.findViewById(id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.iv_flow_window_state;
      ImageView ivFlowWindowState = rootView.findViewById(id);
      if (ivFlowWindowState == null) {
        break missingId;
      }

      id = R.id.iv_system_setting_state;
      ImageView ivSystemSettingState = rootView.findViewById(id);
      if (ivSystemSettingState == null) {
        break missingId;
      }

      id = R.id.ll_video_ringtone_tip;
      LinearLayout llVideoRingtoneTip = rootView.findViewById(id);
      if (llVideoRingtoneTip == null) {
        break missingId;
      }

      id = R.id.tv_flow_window;
      TextView tvFlowWindow = rootView.findViewById(id);
      if (tvFlowWindow == null) {
        break missingId;
      }

      id = R.id.tv_system_setting;
      TextView tvSystemSetting = rootView.findViewById(id);
      if (tvSystemSetting == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogAixiuSpecialPermissionBinding((LinearLayout) rootView, btnDone, ivFlowWindowState, ivSystemSettingState, llVideoRingtoneTip, tvFlowWindow, tvSystemSetting, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
