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

/** View binding of layout dialog_ov_special_permission (in the form of the generated view bindings). */
public final class DialogOvSpecialPermissionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnFlowWindow;

  @NonNull
  public final TextView btnSystemSetting;

  @NonNull
  public final ImageView ivFlowWindowGranted;

  @NonNull
  public final ImageView ivFlowWindowPending;

  @NonNull
  public final ImageView ivSystemSettingGranted;

  @NonNull
  public final ImageView ivSystemSettingPending;

  @NonNull
  public final TextView tvFlowWindowDesc;

  @NonNull
  public final TextView tvFlowWindowTitle;

  @NonNull
  public final TextView tvSystemSettingDesc;

  @NonNull
  public final TextView tvSystemSettingTitle;

  private DialogOvSpecialPermissionBinding(@NonNull LinearLayout rootView, @NonNull TextView btnCancel, @NonNull TextView btnFlowWindow, @NonNull TextView btnSystemSetting, @NonNull ImageView ivFlowWindowGranted, @NonNull ImageView ivFlowWindowPending, @NonNull ImageView ivSystemSettingGranted, @NonNull ImageView ivSystemSettingPending, @NonNull TextView tvFlowWindowDesc, @NonNull TextView tvFlowWindowTitle, @NonNull TextView tvSystemSettingDesc, @NonNull TextView tvSystemSettingTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnFlowWindow = btnFlowWindow;
    this.btnSystemSetting = btnSystemSetting;
    this.ivFlowWindowGranted = ivFlowWindowGranted;
    this.ivFlowWindowPending = ivFlowWindowPending;
    this.ivSystemSettingGranted = ivSystemSettingGranted;
    this.ivSystemSettingPending = ivSystemSettingPending;
    this.tvFlowWindowDesc = tvFlowWindowDesc;
    this.tvFlowWindowTitle = tvFlowWindowTitle;
    this.tvSystemSettingDesc = tvSystemSettingDesc;
    this.tvSystemSettingTitle = tvSystemSettingTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOvSpecialPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOvSpecialPermissionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_ov_special_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOvSpecialPermissionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_cancel;
      TextView btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_flow_window;
      TextView btnFlowWindow = rootView.findViewById(id);
      if (btnFlowWindow == null) {
        break missingId;
      }

      id = R.id.btn_system_setting;
      TextView btnSystemSetting = rootView.findViewById(id);
      if (btnSystemSetting == null) {
        break missingId;
      }

      id = R.id.iv_flow_window_granted;
      ImageView ivFlowWindowGranted = rootView.findViewById(id);
      if (ivFlowWindowGranted == null) {
        break missingId;
      }

      id = R.id.iv_flow_window_pending;
      ImageView ivFlowWindowPending = rootView.findViewById(id);
      if (ivFlowWindowPending == null) {
        break missingId;
      }

      id = R.id.iv_system_setting_granted;
      ImageView ivSystemSettingGranted = rootView.findViewById(id);
      if (ivSystemSettingGranted == null) {
        break missingId;
      }

      id = R.id.iv_system_setting_pending;
      ImageView ivSystemSettingPending = rootView.findViewById(id);
      if (ivSystemSettingPending == null) {
        break missingId;
      }

      id = R.id.tv_flow_window_desc;
      TextView tvFlowWindowDesc = rootView.findViewById(id);
      if (tvFlowWindowDesc == null) {
        break missingId;
      }

      id = R.id.tv_flow_window_title;
      TextView tvFlowWindowTitle = rootView.findViewById(id);
      if (tvFlowWindowTitle == null) {
        break missingId;
      }

      id = R.id.tv_system_setting_desc;
      TextView tvSystemSettingDesc = rootView.findViewById(id);
      if (tvSystemSettingDesc == null) {
        break missingId;
      }

      id = R.id.tv_system_setting_title;
      TextView tvSystemSettingTitle = rootView.findViewById(id);
      if (tvSystemSettingTitle == null) {
        break missingId;
      }

      return new DialogOvSpecialPermissionBinding((LinearLayout) rootView, btnCancel, btnFlowWindow, btnSystemSetting, ivFlowWindowGranted, ivFlowWindowPending, ivSystemSettingGranted, ivSystemSettingPending, tvFlowWindowDesc, tvFlowWindowTitle, tvSystemSettingDesc, tvSystemSettingTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
