/*
 * Builds a view binding for a permission-list screen by inflating its layout and looking up seven
 * views by id in a fixed order. The first one missing causes an exception carrying that id's
 * resource name. inflate is the only way to create an instance, and only four views plus the root
 * are kept as fields.
 */
package com.quavafen.callmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavafen.callmodule.R;
import com.quavafen.callshow.StringDecryptor;

public final class ActivityAixinPermissionListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final LinearLayout flowPermissionLayout;

  @NonNull
  public final TextView flowPermissionText;

  @NonNull
  public final TextView systemPermissionText;

  private ActivityAixinPermissionListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeIcon, @NonNull LinearLayout flowPermissionLayout,
      @NonNull LinearLayout systemPermissionLayout, @NonNull TextView flowPermissionText,
      @NonNull TextView subTitleText, @NonNull TextView systemPermissionText,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.closeIcon = closeIcon;
    this.flowPermissionLayout = flowPermissionLayout;
    this.flowPermissionText = flowPermissionText;
    this.systemPermissionText = systemPermissionText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAixinPermissionListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated without a parent, so nothing is attached until the caller adds getRoot() to a
    // hierarchy.
    View rootView = inflater.inflate(R.layout.activity_aixin_permission_list, null, false);
    // A missing view leaves the block with its id still in "id"
    int id;
    missingId: {
      id = R.id.iv_close;
      ImageView closeIcon = rootView.findViewById(id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.ll_flow_permission;
      LinearLayout flowPermissionLayout = rootView.findViewById(id);
      if (flowPermissionLayout == null) {
        break missingId;
      }

      // systemPermissionLayout, subTitleText and titleText are required here even though the
      // binding does not keep them, so removing any of them from the layout makes inflate throw.
      id = R.id.ll_system_permission;
      LinearLayout systemPermissionLayout = rootView.findViewById(id);
      if (systemPermissionLayout == null) {
        break missingId;
      }

      id = R.id.tv_flow_permission;
      TextView flowPermissionText = rootView.findViewById(id);
      if (flowPermissionText == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView subTitleText = rootView.findViewById(id);
      if (subTitleText == null) {
        break missingId;
      }

      id = R.id.tv_system_permission;
      TextView systemPermissionText = rootView.findViewById(id);
      if (systemPermissionText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ActivityAixinPermissionListBinding((ConstraintLayout) rootView, closeIcon,
          flowPermissionLayout, systemPermissionLayout, flowPermissionText, subTitleText,
          systemPermissionText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The thrown NullPointerException message ends with the resource name of the id that was
    // looked up last, which is the one that came back null.
    throw new NullPointerException(StringDecryptor.decrypt("YFpFS19dXxBBU1xGX0pTVxhGWlNaE0FRQlsYeXcMDQ==").concat(missingId));
  }
}
