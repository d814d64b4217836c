package com.quavafen.callmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.quavafen.callmodule.R;

/** View binding of layout dialog_aixuan_special_permission (in the form of the generated view bindings). */
public final class DialogAixuanSpecialPermissionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnDone;

  @NonNull
  public final LinearLayout llVideoRingtoneTip;

  @NonNull
  public final TextView tvFlowWindow;

  @NonNull
  public final TextView tvSystemSetting;

  private DialogAixuanSpecialPermissionBinding(@NonNull LinearLayout rootView, @NonNull TextView btnDone, @NonNull LinearLayout llVideoRingtoneTip, @NonNull TextView tvFlowWindow, @NonNull TextView tvSystemSetting) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.llVideoRingtoneTip = llVideoRingtoneTip;
    this.tvFlowWindow = tvFlowWindow;
    this.tvSystemSetting = tvSystemSetting;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAixuanSpecialPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAixuanSpecialPermissionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_aixuan_special_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAixuanSpecialPermissionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_done;
      TextView btnDone = rootView.findViewById(id);
      if (btnDone == null) {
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

      return new DialogAixuanSpecialPermissionBinding((LinearLayout) rootView, btnDone, llVideoRingtoneTip, tvFlowWindow, tvSystemSetting);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
