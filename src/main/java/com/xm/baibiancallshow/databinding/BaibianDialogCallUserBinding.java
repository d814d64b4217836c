/*
 * Binds the caller info editing dialog. It exposes three EditText inputs for location, phone
 * number and user, plus the close image, save text and tip text. inflate looks up ten views in
 * order and builds the binding only if all are present. The four label TextViews are checked but
 * get no fields. If any view is missing, inflate throws an exception naming the first ID that
 * failed.
 */
package com.xm.baibiancallshow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.xm.baibiancallshow.R;

public final class BaibianDialogCallUserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The three EditText fields hold what the user types. Callers read their contents with getText
   * and can set initial values with setText before showing the dialog.
   */
  @NonNull
  public final EditText editLocation;

  @NonNull
  public final EditText editPhoneNumber;

  @NonNull
  public final EditText editUser;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvSave;

  /**
   * tvTip is a plain TextView, so callers change its message with setText, for example after
   * checking the inputs.
   */
  @NonNull
  public final TextView tvTip;

  /**
   * Parameters run edits first, then the close image, then six TextViews in alphabetical ID order.
   * Of those TextViews only tvSave and tvTip are stored; tvLocation, tvPhoneNumber, tvTitle and
   * tvUser are not.
   */
  private BaibianDialogCallUserBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText editLocation, @NonNull EditText editPhoneNumber,
      @NonNull EditText editUser, @NonNull ImageView ivClose, @NonNull TextView tvLocation,
      @NonNull TextView tvPhoneNumber, @NonNull TextView tvSave, @NonNull TextView tvTip,
      @NonNull TextView tvTitle, @NonNull TextView tvUser) {
    this.rootView = rootView;
    this.editLocation = editLocation;
    this.editPhoneNumber = editPhoneNumber;
    this.editUser = editUser;
    this.ivClose = ivClose;
    this.tvSave = tvSave;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BaibianDialogCallUserBinding inflate(@NonNull LayoutInflater inflater) {
    View rootView = inflater.inflate(R.layout.baibian_dialog_call_user, null, false);
    int id;
    missingId: {
      // The ID order here matches the constructor's parameter order. For example, if both
      // edit_user and tv_save are missing, edit_user is reported because it is checked first.
      id = R.id.edit_location;
      EditText editLocation = rootView.findViewById(id);
      if (editLocation == null) {
        break missingId;
      }

      id = R.id.edit_phone_number;
      EditText editPhoneNumber = rootView.findViewById(id);
      if (editPhoneNumber == null) {
        break missingId;
      }

      id = R.id.edit_user;
      EditText editUser = rootView.findViewById(id);
      if (editUser == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      // The label views are required even though they are not exposed, so deleting one from the
      // layout makes every inflate call throw.
      id = R.id.tv_location;
      TextView tvLocation = rootView.findViewById(id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_phone_number;
      TextView tvPhoneNumber = rootView.findViewById(id);
      if (tvPhoneNumber == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = rootView.findViewById(id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_user;
      TextView tvUser = rootView.findViewById(id);
      if (tvUser == null) {
        break missingId;
      }

      // This cast needs the dialog's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new BaibianDialogCallUserBinding((ConstraintLayout) rootView, editLocation,
          editPhoneNumber, editUser, ivClose, tvLocation, tvPhoneNumber, tvSave, tvTip, tvTitle,
          tvUser);
    }
    // The NullPointerException message shows the resource entry, such as one ending in
    // "id/edit_location", so a missing view can be found by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
