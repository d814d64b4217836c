/*
 * Binds the call ring settings dialog, exposing a close image and two SwitchCompat toggles.
 * inflate finds seven views in a fixed order, and every one must be present. The four TextViews
 * are checked and passed to the constructor, but only the close image and the switches become
 * fields. A missing view stops construction with an exception that names its ID.
 */
package com.xm.baibiancallshow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.xm.baibiancallshow.R;

public final class BaibianDialogCallRingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  /**
   * Both switches are SwitchCompat, so callers read or set their state with isChecked and
   * setChecked, and can react to changes through an OnCheckedChangeListener.
   */
  @NonNull
  public final SwitchCompat switchMute;

  @NonNull
  public final SwitchCompat switchVibrator;

  /**
   * Text arguments follow the switches in the same order inflate passes them: tvCallRing, tvRing,
   * tvShake, then tvTitle. Since all four are TextViews, a reordering would not be caught at
   * compile time.
   */
  private BaibianDialogCallRingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivClose, @NonNull SwitchCompat switchMute,
      @NonNull SwitchCompat switchVibrator, @NonNull TextView tvCallRing, @NonNull TextView tvRing,
      @NonNull TextView tvShake, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.switchMute = switchMute;
    this.switchVibrator = switchVibrator;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BaibianDialogCallRingBinding inflate(@NonNull LayoutInflater inflater) {
    View rootView = inflater.inflate(R.layout.baibian_dialog_call_ring, null, false);
    int id;
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.switch_mute;
      SwitchCompat switchMute = rootView.findViewById(id);
      if (switchMute == null) {
        break missingId;
      }

      id = R.id.switch_vibrator;
      SwitchCompat switchVibrator = rootView.findViewById(id);
      if (switchVibrator == null) {
        break missingId;
      }

      // From here on the lookups only check that each view is present. The layout must still
      // contain all four label IDs, or inflate throws.
      id = R.id.tv_call_ring;
      TextView tvCallRing = rootView.findViewById(id);
      if (tvCallRing == null) {
        break missingId;
      }

      id = R.id.tv_ring;
      TextView tvRing = rootView.findViewById(id);
      if (tvRing == null) {
        break missingId;
      }

      id = R.id.tv_shake;
      TextView tvShake = rootView.findViewById(id);
      if (tvShake == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException before any
      // binding exists.
      return new BaibianDialogCallRingBinding((ConstraintLayout) rootView, ivClose, switchMute,
          switchVibrator, tvCallRing, tvRing, tvShake, tvTitle);
    }
    // The message names only the first failed ID, because the labeled block is exited at the first
    // null lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
