/*
 * Binds the contact selection screen layout to its three views. inflate finds the OK button, the
 * back image and the RecyclerView in that order, and returns a binding only if all three exist.
 * Otherwise it throws an exception naming the first missing ID.
 */
package com.xm.baibiancallshow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.xm.baibiancallshow.R;

public final class BaibianActivityContractSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rlvContract;

  private BaibianActivityContractSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnOk, @NonNull ImageView ivBack, @NonNull RecyclerView rlvContract) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.ivBack = ivBack;
    this.rlvContract = rlvContract;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BaibianActivityContractSelectBinding inflate(@NonNull LayoutInflater inflater) {
    View rootView = inflater.inflate(R.layout.baibian_activity_contract_select, null, false);
    int id;
    // A failed lookup leaves id set to the missing ID and jumps past the return to the throw
    // below.
    missingId: {
      id = R.id.btn_ok;
      Button btnOk = rootView.findViewById(id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rlv_contract;
      // The RecyclerView gets no adapter or layout manager here; whoever uses the binding must set
      // them before any list content can show.
      RecyclerView rlvContract = rootView.findViewById(id);
      if (rlvContract == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a different root element in the layout fails here
      // with ClassCastException.
      return new BaibianActivityContractSelectBinding((ConstraintLayout) rootView, btnOk, ivBack,
          rlvContract);
    }
    // The exception message uses the resource name, for example ending in "id/rlv_contract",
    // rather than the numeric ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
