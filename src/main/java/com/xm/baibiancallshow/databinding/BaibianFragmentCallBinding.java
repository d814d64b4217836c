/*
 * Inflates the call-screen layout and gathers its child views into one object, so a fragment can
 * reach them through public fields without doing its own lookups. The static inflate method is the
 * only way to build an instance. It inflates the layout, resolves each required child in a fixed
 * order, and passes them to the private constructor. The constructor keeps the ScrollView root and
 * the views exposed as fields, and the caller then places getRoot() in its own hierarchy.
 */
package com.xm.baibiancallshow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.norvarix.wxshow.view.FakeStatusBar;

import com.xm.baibiancallshow.R;

public final class BaibianFragmentCallBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Group flashGroup;

  @NonNull
  public final LinearLayout callDelayLayout;

  @NonNull
  public final LinearLayout callPreviewLayout;

  @NonNull
  public final LinearLayout callRingLayout;

  @NonNull
  public final LinearLayout callUserLayout;

  @NonNull
  public final TextView flashModuleText;

  @NonNull
  public final TextView flashSettingText;

  @NonNull
  public final TextView startText;

  /**
   * Receives every view that inflate looked up, including the status bar, banner and flash row,
   * but stores only the root and eight of them. The others are still required by inflate, so a
   * layout that lacks any of them fails before this point.
   */
  private BaibianFragmentCallBinding(@NonNull ScrollView rootView,
      @NonNull FakeStatusBar fakeStatusBar, @NonNull Group flashGroup, @NonNull ImageView ivBanner,
      @NonNull LinearLayout llCallDelay, @NonNull LinearLayout llCallPreview,
      @NonNull LinearLayout llCallRing, @NonNull LinearLayout llCallUser,
      @NonNull LinearLayout llFlash, @NonNull TextView tvFlashModule,
      @NonNull TextView tvFlashSetting, @NonNull TextView tvStart) {
    this.rootView = rootView;
    this.flashGroup = flashGroup;
    this.callDelayLayout = llCallDelay;
    this.callPreviewLayout = llCallPreview;
    this.callRingLayout = llCallRing;
    this.callUserLayout = llCallUser;
    this.flashModuleText = tvFlashModule;
    this.flashSettingText = tvFlashSetting;
    this.startText = tvStart;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BaibianFragmentCallBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToRoot false returns the root detached and without layout params
    // from a parent, so the caller must add getRoot() to a container itself.
    View rootView = inflater.inflate(R.layout.baibian_fragment_call, null, false);
    // Every child view is required; the first missing one is reported by its resource name.
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the return below and landing
    // on the throw while id still holds the last ID tried. The checks run in this order, so if
    // both fake_status_bar and tv_start are missing, only fake_status_bar is reported.
    missingId: {
      id = R.id.fake_status_bar;
      FakeStatusBar fakeStatusBar = (FakeStatusBar) rootView.findViewById(id);
      if (fakeStatusBar == null) {
        break missingId;
      }

      id = R.id.group_flash;
      Group flashGroup = (Group) rootView.findViewById(id);
      if (flashGroup == null) {
        break missingId;
      }

      id = R.id.iv_banner;
      ImageView ivBanner = (ImageView) rootView.findViewById(id);
      if (ivBanner == null) {
        break missingId;
      }

      id = R.id.ll_call_delay;
      LinearLayout llCallDelay = (LinearLayout) rootView.findViewById(id);
      if (llCallDelay == null) {
        break missingId;
      }

      id = R.id.ll_call_preview;
      LinearLayout llCallPreview = (LinearLayout) rootView.findViewById(id);
      if (llCallPreview == null) {
        break missingId;
      }

      id = R.id.ll_call_ring;
      LinearLayout llCallRing = (LinearLayout) rootView.findViewById(id);
      if (llCallRing == null) {
        break missingId;
      }

      id = R.id.ll_call_user;
      LinearLayout llCallUser = (LinearLayout) rootView.findViewById(id);
      if (llCallUser == null) {
        break missingId;
      }

      id = R.id.ll_flash;
      LinearLayout llFlash = (LinearLayout) rootView.findViewById(id);
      if (llFlash == null) {
        break missingId;
      }

      id = R.id.tv_flash_module;
      TextView tvFlashModule = (TextView) rootView.findViewById(id);
      if (tvFlashModule == null) {
        break missingId;
      }

      id = R.id.tv_flash_setting;
      TextView tvFlashSetting = (TextView) rootView.findViewById(id);
      if (tvFlashSetting == null) {
        break missingId;
      }

      id = R.id.tv_start;
      TextView tvStart = (TextView) rootView.findViewById(id);
      if (tvStart == null) {
        break missingId;
      }

      // This cast needs the layout's top element to be a ScrollView; any other type fails here
      // with a ClassCastException even after every child was found.
      return new BaibianFragmentCallBinding((ScrollView) rootView, fakeStatusBar, flashGroup,
          ivBanner, llCallDelay, llCallPreview, llCallRing, llCallUser, llFlash, tvFlashModule,
          tvFlashSetting, tvStart);
    }
    // getResourceName gives the full package:type/entry form, so a missing group_flash reads as
    // "Missing required view with ID: <package>:id/group_flash".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
