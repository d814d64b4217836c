/*
 * Inflates the flash-setting screen layout and binds its child views, including a nested layout
 * that gets its own binding object. inflate resolves each required view in a fixed order. When it
 * reaches the included bottom layout, it hands that view to
 * BaibianLayoutBottomFlashSettingBinding.bind, so callers reach the nested seekbars and buttons
 * through bottomLayout rather than directly. The private constructor keeps the ConstraintLayout
 * root plus four of the views as fields.
 */
package com.xm.baibiancallshow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.norvarix.wxshow.view.FakeStatusBar;

import com.xm.baibiancallshow.R;
import com.xm.module_flash.view.PhonePermissionSwitchCompat;

public final class BaibianFragmentFlashSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout settingContractLayout;

  @NonNull
  public final ImageView backButton;

  /**
   * Binding for the included bottom panel; its root is the view found under
   * layout_bottom_flash_setting, so its getRoot() lies inside this screen's tree rather than
   * standing apart from it.
   */
  @NonNull
  public final BaibianLayoutBottomFlashSettingBinding bottomLayout;

  @NonNull
  public final PhonePermissionSwitchCompat switchButton;

  /**
   * Takes all eleven looked-up children but keeps only the settings container, back button, nested
   * binding and switch; the remaining views must still exist for inflate to reach this call.
   */
  private BaibianFragmentFlashSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnPreview, @NonNull FakeStatusBar fakeStatusBar,
      @NonNull FrameLayout flSettingContract, @NonNull ImageView flashIvIcon,
      @NonNull ConstraintLayout flashLayoutSwitch, @NonNull TextView flashTvSwitchTips,
      @NonNull ImageView ivBack,
      @NonNull BaibianLayoutBottomFlashSettingBinding layoutBottomFlashSetting,
      @NonNull PhonePermissionSwitchCompat switchBtn, @NonNull TextView tips,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.settingContractLayout = flSettingContract;
    this.backButton = ivBack;
    this.bottomLayout = layoutBottomFlashSetting;
    this.switchButton = switchBtn;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BaibianFragmentFlashSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated without a parent and not attached, so the caller adds getRoot() to its container
    // itself.
    View rootView = inflater.inflate(R.layout.baibian_fragment_flash_setting, null, false);
    // Every child view is required; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // The nested bottom binding also looks up btn_preview. This search starts at this screen's
      // root and covers the whole tree, while the nested lookup covers only the included layout.
      id = R.id.btn_preview;
      TextView btnPreview = (TextView) rootView.findViewById(id);
      if (btnPreview == null) {
        break missingId;
      }

      id = R.id.fake_status_bar;
      FakeStatusBar fakeStatusBar = (FakeStatusBar) rootView.findViewById(id);
      if (fakeStatusBar == null) {
        break missingId;
      }

      id = R.id.fl_setting_contract;
      FrameLayout flSettingContract = (FrameLayout) rootView.findViewById(id);
      if (flSettingContract == null) {
        break missingId;
      }

      id = R.id.flash_iv_icon;
      ImageView flashIvIcon = (ImageView) rootView.findViewById(id);
      if (flashIvIcon == null) {
        break missingId;
      }

      id = R.id.flash_layout_switch;
      ConstraintLayout flashLayoutSwitch = (ConstraintLayout) rootView.findViewById(id);
      if (flashLayoutSwitch == null) {
        break missingId;
      }

      id = R.id.flash_tv_switch_tips;
      TextView flashTvSwitchTips = (TextView) rootView.findViewById(id);
      if (flashTvSwitchTips == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = (ImageView) rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.layout_bottom_flash_setting;
      // Found as a plain View because bind below checks the included layout's children and casts
      // this view to ConstraintLayout itself.
      View layoutBottomFlashSetting = rootView.findViewById(id);
      if (layoutBottomFlashSetting == null) {
        break missingId;
      }
      // bind runs its own required-view checks and throws its own NullPointerException naming the
      // nested ID. A missing child of the included layout therefore surfaces from this call, not
      // from the throw at the end of this method.
      BaibianLayoutBottomFlashSettingBinding bindingLayoutBottomFlashSetting = BaibianLayoutBottomFlashSettingBinding.bind(layoutBottomFlashSetting);

      id = R.id.switch_btn;
      PhonePermissionSwitchCompat switchBtn = (PhonePermissionSwitchCompat) rootView.findViewById(id);
      if (switchBtn == null) {
        break missingId;
      }

      id = R.id.tips;
      TextView tips = (TextView) rootView.findViewById(id);
      if (tips == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast needs the layout's top element to be a ConstraintLayout; the required children
      // were all found before it runs.
      return new BaibianFragmentFlashSettingBinding((ConstraintLayout) rootView, btnPreview,
          fakeStatusBar, flSettingContract, flashIvIcon, flashLayoutSwitch, flashTvSwitchTips,
          ivBack, bindingLayoutBottomFlashSetting, switchBtn, tips, tvTitle);
    }
    // id still holds the ID whose lookup failed, e.g. switch_btn if every earlier view was
    // present.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
