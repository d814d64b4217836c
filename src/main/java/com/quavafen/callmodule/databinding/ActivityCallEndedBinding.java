package com.quavafen.callmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.quavafen.callmodule.R;
import com.quavafen.callmodule.call.IdleView;

/** View binding of layout activity_call_ended (in the form of the generated view bindings). */
public final class ActivityCallEndedBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final IdleView idleCallShow;

  private ActivityCallEndedBinding(@NonNull FrameLayout rootView, @NonNull IdleView idleCallShow) {
    this.rootView = rootView;
    this.idleCallShow = idleCallShow;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCallEndedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCallEndedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_call_ended, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCallEndedBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.idle_call_show;
      IdleView idleCallShow = rootView.findViewById(id);
      if (idleCallShow == null) {
        break missingId;
      }

      return new ActivityCallEndedBinding((FrameLayout) rootView, idleCallShow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
