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

/** View binding of layout dialog_qingkong_special_permission (in the form of the generated view bindings). */
public final class DialogQingkongSpecialPermissionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final LinearLayout flowPermissionLayout;

  @NonNull
  public final TextView flowPermissionText;

  @NonNull
  public final TextView systemPermissionText;

  @NonNull
  public final TextView titleText;

  private DialogQingkongSpecialPermissionBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeIcon, @NonNull LinearLayout flowPermissionLayout, @NonNull TextView flowPermissionText, @NonNull TextView systemPermissionText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.closeIcon = closeIcon;
    this.flowPermissionLayout = flowPermissionLayout;
    this.flowPermissionText = flowPermissionText;
    this.systemPermissionText = systemPermissionText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogQingkongSpecialPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogQingkongSpecialPermissionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_qingkong_special_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogQingkongSpecialPermissionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.close_icon;
      ImageView closeIcon = rootView.findViewById(id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.flow_permission_layout;
      LinearLayout flowPermissionLayout = rootView.findViewById(id);
      if (flowPermissionLayout == null) {
        break missingId;
      }

      id = R.id.flow_permission_text;
      TextView flowPermissionText = rootView.findViewById(id);
      if (flowPermissionText == null) {
        break missingId;
      }

      id = R.id.system_permission_text;
      TextView systemPermissionText = rootView.findViewById(id);
      if (systemPermissionText == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      return new DialogQingkongSpecialPermissionBinding((LinearLayout) rootView, closeIcon, flowPermissionLayout, flowPermissionText, systemPermissionText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
