/*
 * Inflates one list row holding an avatar image, a selection image and a name label, and keeps
 * those three views plus the LinearLayout root. inflate takes a parent and an attach flag.
 * getRootLayout returns the same root as getRoot, typed as LinearLayout.
 */
package com.xm.baibiancallshow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.xm.baibiancallshow.R;

public final class BaibianRecycleItemContractBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final ImageView selectImage;

  @NonNull
  public final TextView nameText;

  private BaibianRecycleItemContractBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivAvatar, @NonNull ImageView ivSelect, @NonNull TextView tvName) {
    this.rootLayout = rootView;
    this.avatarImage = ivAvatar;
    this.selectImage = ivSelect;
    this.nameText = tvName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static BaibianRecycleItemContractBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from the parent
    // while leaving the row detached; attaching is done by hand below. When attachToParent is
    // true, parent must not be null.
    View rootView = inflater.inflate(R.layout.baibian_recycle_item_contract, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    // Every child view is required; the first missing one is reported by its resource name.
    int id;
    // All three children are required, in this order, so a missing iv_avatar is reported ahead of
    // the other two.
    missingId: {
      id = R.id.iv_avatar;
      ImageView ivAvatar = (ImageView) rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_select;
      ImageView ivSelect = (ImageView) rootView.findViewById(id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout.
      return new BaibianRecycleItemContractBinding((LinearLayout) rootView, ivAvatar, ivSelect,
          tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Returns the same object as getRoot(), typed as LinearLayout so callers need no cast.
   */
  @NonNull
  public LinearLayout getRootLayout() {
    return rootLayout;
  }
}
