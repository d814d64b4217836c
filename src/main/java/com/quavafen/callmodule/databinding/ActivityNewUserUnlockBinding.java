package com.quavafen.callmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.quavafen.callmodule.R;
import com.quavafen.callmodule.guide.unlock.UnlockResultView;

/** View binding of layout activity_new_user_unlock (in the form of the generated view bindings). */
public final class ActivityNewUserUnlockBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutCountDown;

  @NonNull
  public final UnlockResultView resultView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvCountDown;

  private ActivityNewUserUnlockBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutCountDown, @NonNull UnlockResultView resultView, @NonNull TextView tvCancel, @NonNull TextView tvCountDown) {
    this.rootView = rootView;
    this.layoutCountDown = layoutCountDown;
    this.resultView = resultView;
    this.tvCancel = tvCancel;
    this.tvCountDown = tvCountDown;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewUserUnlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewUserUnlockBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_new_user_unlock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewUserUnlockBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layout_count_down;
      LinearLayout layoutCountDown = rootView.findViewById(id);
      if (layoutCountDown == null) {
        break missingId;
      }

      id = R.id.result_view;
      UnlockResultView resultView = rootView.findViewById(id);
      if (resultView == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_count_down;
      TextView tvCountDown = rootView.findViewById(id);
      if (tvCountDown == null) {
        break missingId;
      }

      return new ActivityNewUserUnlockBinding((LinearLayout) rootView, layoutCountDown, resultView, tvCancel, tvCountDown);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
