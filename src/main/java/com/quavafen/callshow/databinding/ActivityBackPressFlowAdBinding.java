/*
 * Binds a layout whose root is a FrameLayout holding a FrameLayout with id fl_container, and
 * exposes both as typed references. inflate builds the view tree and looks up the child, then
 * either returns the binding or throws an exception naming the missing id.
 */
package com.quavafen.callshow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dimenandroid.server.ctscontro.R;
import com.quavafen.callshow.StringDecryptor;

public final class ActivityBackPressFlowAdBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flContainer;

  private ActivityBackPressFlowAdBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flContainer) {
    this.rootView = rootView;
    this.flContainer = flContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBackPressFlowAdBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and attachToRoot false, the root comes back detached, so the caller must
    // attach it, for example via setContentView.
    View rootView = inflater.inflate(R.layout.deqs, null, false);
    int id;
    // Breaking out of this block skips the return and reaches the throw, with id still naming the
    // view that was not found.
    missingId: {
      id = R.id.fl_container;
      FrameLayout flContainer = rootView.findViewById(id);
      if (flContainer == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a FrameLayout; any other root type fails with
      // ClassCastException.
      return new ActivityBackPressFlowAdBinding((FrameLayout) rootView, flContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName yields the package:type/entry form, such as ...:id/fl_container, which is
    // appended to a decoded prefix to form the exception message.
    throw new NullPointerException(StringDecryptor.decrypt(
        "YFpFS19dXxBBU1xGX0pTVxhGWlNaE0FRQlsYeXcMDQ==").concat(missingId));
  }
}
