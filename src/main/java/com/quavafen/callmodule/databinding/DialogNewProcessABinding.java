package com.quavafen.callmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.quavafen.callmodule.R;
import com.quavafen.callmodule.ui.view.GuideShadeView;
import com.quavafen.callmodule.ui.view.ImageTextView;

/** View binding of layout dialog_new_process_a (in the form of the generated view bindings). */
public final class DialogNewProcessABinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView fingerView;

  @NonNull
  public final GuideShadeView guideShade;

  @NonNull
  public final ImageTextView processView;

  private DialogNewProcessABinding(@NonNull ConstraintLayout rootView, @NonNull ImageView fingerView, @NonNull GuideShadeView guideShade, @NonNull ImageTextView processView) {
    this.rootView = rootView;
    this.fingerView = fingerView;
    this.guideShade = guideShade;
    this.processView = processView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNewProcessABinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNewProcessABinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_new_process_a, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNewProcessABinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.finger_view;
      ImageView fingerView = rootView.findViewById(id);
      if (fingerView == null) {
        break missingId;
      }

      id = R.id.guide_shade;
      GuideShadeView guideShade = rootView.findViewById(id);
      if (guideShade == null) {
        break missingId;
      }

      id = R.id.process_view;
      ImageTextView processView = rootView.findViewById(id);
      if (processView == null) {
        break missingId;
      }

      return new DialogNewProcessABinding((ConstraintLayout) rootView, fingerView, guideShade, processView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
