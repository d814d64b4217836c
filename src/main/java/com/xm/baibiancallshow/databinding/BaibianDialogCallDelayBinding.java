/*
 * Binds the call delay dialog layout, exposing its close image and the RecyclerView that lists
 * delay choices. inflate checks three IDs in order and throws on the first one that is absent, so
 * the title TextView must exist even though no field holds it.
 */
package com.xm.baibiancallshow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.xm.baibiancallshow.R;

public final class BaibianDialogCallDelayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rlvDelay;

  /**
   * Private, so instances come only from inflate. The tvTitle argument is accepted but not stored.
   */
  private BaibianDialogCallDelayBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivClose, @NonNull RecyclerView rlvDelay, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.rlvDelay = rlvDelay;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BaibianDialogCallDelayBinding inflate(@NonNull LayoutInflater inflater) {
    View rootView = inflater.inflate(R.layout.baibian_dialog_call_delay, null, false);
    int id;
    missingId: {
      // Lookup order sets which ID is reported when several are absent: here iv_close is checked
      // first.
      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rlv_delay;
      RecyclerView rlvDelay = rootView.findViewById(id);
      if (rlvDelay == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the dialog layout's root to be a ConstraintLayout.
      return new BaibianDialogCallDelayBinding((ConstraintLayout) rootView, ivClose, rlvDelay,
          tvTitle);
    }
    // Reaching this line means id holds the ID whose lookup returned null, and getResourceName
    // turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
