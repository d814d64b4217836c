/*
 * Binds a small tip dialog with a close image, a confirm text and a title. inflate looks up all
 * three in order and builds the binding only when each is found. The title is required but is not
 * kept as a field.
 */
package com.xm.baibiancallshow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.xm.baibiancallshow.R;

public final class BaibianDialogCallTipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  /**
   * tvConfirm is a TextView rather than a Button, so any click handling must be attached by the
   * caller.
   */
  @NonNull
  public final TextView tvConfirm;

  private BaibianDialogCallTipBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivClose, @NonNull TextView tvConfirm, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BaibianDialogCallTipBinding inflate(@NonNull LayoutInflater inflater) {
    View rootView = inflater.inflate(R.layout.baibian_dialog_call_tip, null, false);
    int id;
    missingId: {
      // Checks run in the order close, confirm, title, and the first null one decides which ID the
      // exception reports.
      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      // This lookup exists only to make sure the view is present, since the constructor does not
      // store tvTitle.
      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new BaibianDialogCallTipBinding((ConstraintLayout) rootView, ivClose, tvConfirm,
          tvTitle);
    }
    // Reached only through break missingId, with id holding the ID that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
