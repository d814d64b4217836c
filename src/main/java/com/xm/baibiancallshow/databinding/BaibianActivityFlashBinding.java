/*
 * Binds the flash screen layout, whose root is a FrameLayout, and exposes only that root through
 * getRoot.
 */
package com.xm.baibiancallshow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.xm.baibiancallshow.R;

public final class BaibianActivityFlashBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private BaibianActivityFlashBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout rootLayout
      ) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BaibianActivityFlashBinding inflate(@NonNull LayoutInflater inflater) {
    View rootView = inflater.inflate(R.layout.baibian_activity_flash, null, false);
    // This check throws only when inflate returns null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root element that is not a FrameLayout fails here with ClassCastException. The same object
    // then goes to both constructor parameters.
    FrameLayout rootLayout = (FrameLayout) rootView;

    return new BaibianActivityFlashBinding((FrameLayout) rootView, rootLayout);
  }
}
