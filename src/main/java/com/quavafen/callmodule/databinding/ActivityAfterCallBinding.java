/*
 * Builds a view binding for the after-call screen: inflate loads the layout, looks up each view by
 * id in a fixed order, and either returns a binding holding them or throws with the name of the
 * first id it could not find. The constructor is private, so inflate is the only way to get an
 * instance. getRoot hands back the inflated root for the caller to attach or set as content.
 */
package com.quavafen.callmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.quavafen.callmodule.R;
import com.quavafen.callshow.StringDecryptor;

public final class ActivityAfterCallBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView callStateIcon;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final TextView callStateText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView operatorText;

  @NonNull
  public final TextView settingCallShowText;

  @NonNull
  public final TextView timeText;

  private ActivityAfterCallBinding(@NonNull FrameLayout rootView, @NonNull ImageView callStateIcon,
      @NonNull ImageView closeIcon, @NonNull TextView callCompleteText, @NonNull TextView callStateText,
      @NonNull TextView descText, @NonNull TextView nameText, @NonNull TextView operatorText,
      @NonNull TextView settingCallShowText, @NonNull TextView timeText) {
    this.rootView = rootView;
    this.callStateIcon = callStateIcon;
    this.closeIcon = closeIcon;
    this.callStateText = callStateText;
    this.nameText = nameText;
    this.operatorText = operatorText;
    this.settingCallShowText = settingCallShowText;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAfterCallBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToRoot false, the view is not added anywhere and the root
    // element's layout params from XML are not applied against a parent.
    View rootView = inflater.inflate(R.layout.activity_after_call, null, false);
    // A missing view leaves the block with its id still in "id"
    int id;
    missingId: {
      // The first null lookup ends the search, so when several views are absent only the earliest
      // in this order is reported.
      id = R.id.iv_call_state;
      ImageView callStateIcon = rootView.findViewById(id);
      if (callStateIcon == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView closeIcon = rootView.findViewById(id);
      if (closeIcon == null) {
        break missingId;
      }

      // callCompleteText and descText must be present in the layout for inflate to succeed, even
      // though the binding keeps no field for either.
      id = R.id.tv_call_complete;
      TextView callCompleteText = rootView.findViewById(id);
      if (callCompleteText == null) {
        break missingId;
      }

      id = R.id.tv_call_state;
      TextView callStateText = rootView.findViewById(id);
      if (callStateText == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView descText = rootView.findViewById(id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.tv_operator;
      TextView operatorText = rootView.findViewById(id);
      if (operatorText == null) {
        break missingId;
      }

      id = R.id.tv_setting_call_show;
      TextView settingCallShowText = rootView.findViewById(id);
      if (settingCallShowText == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView timeText = rootView.findViewById(id);
      if (timeText == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout; any other root type fails here
      // with a ClassCastException.
      return new ActivityAfterCallBinding((FrameLayout) rootView, callStateIcon, closeIcon,
          callCompleteText, callStateText, descText, nameText, operatorText, settingCallShowText,
          timeText);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message names
    // the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecryptor.decrypt("YFpFS19dXxBBU1xGX0pTVxhGWlNaE0FRQlsYeXcMDQ==").concat(missingId));
  }
}
