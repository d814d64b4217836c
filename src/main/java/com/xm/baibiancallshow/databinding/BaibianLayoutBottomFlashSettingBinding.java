/*
 * Wraps an already inflated flash settings panel, such as the one included in the flash-setting
 * screen, and exposes its two buttons, three seekbars and three value labels. Unlike the other
 * bindings it never inflates. bind takes the panel's root view, searches its subtree for twelve
 * required children in a fixed order, and passes them to the private constructor. The constructor
 * keeps the root and eight of those views; the title texts are checked for presence but not kept.
 */
package com.xm.baibiancallshow.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.xm.baibiancallshow.R;
import com.xm.module_flash.view.FlashSeekbar;

public final class BaibianLayoutBottomFlashSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView saveButton;

  @NonNull
  public final TextView previewButton;

  @NonNull
  public final FlashSeekbar delaySeekbar;

  @NonNull
  public final FlashSeekbar durationSeekbar;

  @NonNull
  public final FlashSeekbar countSeekbar;

  @NonNull
  public final TextView delayText;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final TextView countText;

  /**
   * Receives all twelve children; tv_flash_setting_title and the three tv_title views are not
   * stored.
   */
  private BaibianLayoutBottomFlashSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnOk, @NonNull TextView btnPreview, @NonNull FlashSeekbar sbFlashDuration,
      @NonNull FlashSeekbar sbFlashInterval, @NonNull FlashSeekbar sbFlashTimes,
      @NonNull TextView tvFlashDuration, @NonNull TextView tvFlashInterval,
      @NonNull TextView tvFlashSettingTitle, @NonNull TextView tvFlashTimes,
      @NonNull TextView tvTitle1, @NonNull TextView tvTitle2, @NonNull TextView tvTitle3) {
    this.rootView = rootView;
    // saveButton is the view with ID btn_ok.
    this.saveButton = btnOk;
    this.previewButton = btnPreview;
    // Field names differ from the IDs. delaySeekbar and delayText take the sb_flash_duration and
    // tv_flash_duration views, durationSeekbar and durationText take the two interval views, and
    // countSeekbar and countText take the two times views. Code using a field gets the view under
    // the ID assigned here.
    this.delaySeekbar = sbFlashDuration;
    this.durationSeekbar = sbFlashInterval;
    this.countSeekbar = sbFlashTimes;
    this.delayText = tvFlashDuration;
    this.durationText = tvFlashInterval;
    this.countText = tvFlashTimes;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BaibianLayoutBottomFlashSettingBinding bind(@NonNull View rootView) {
    // Every child view is required; the first missing one is reported by its resource name.
    int id;
    // A failed lookup breaks to the throw below with id holding that ID; for example, a missing
    // sb_flash_times is reported even if tv_title_3 is also absent.
    missingId: {
      id = R.id.btn_ok;
      TextView btnOk = (TextView) rootView.findViewById(id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.btn_preview;
      TextView btnPreview = (TextView) rootView.findViewById(id);
      if (btnPreview == null) {
        break missingId;
      }

      id = R.id.sb_flash_duration;
      FlashSeekbar sbFlashDuration = (FlashSeekbar) rootView.findViewById(id);
      if (sbFlashDuration == null) {
        break missingId;
      }

      id = R.id.sb_flash_interval;
      FlashSeekbar sbFlashInterval = (FlashSeekbar) rootView.findViewById(id);
      if (sbFlashInterval == null) {
        break missingId;
      }

      id = R.id.sb_flash_times;
      FlashSeekbar sbFlashTimes = (FlashSeekbar) rootView.findViewById(id);
      if (sbFlashTimes == null) {
        break missingId;
      }

      id = R.id.tv_flash_duration;
      TextView tvFlashDuration = (TextView) rootView.findViewById(id);
      if (tvFlashDuration == null) {
        break missingId;
      }

      id = R.id.tv_flash_interval;
      TextView tvFlashInterval = (TextView) rootView.findViewById(id);
      if (tvFlashInterval == null) {
        break missingId;
      }

      id = R.id.tv_flash_setting_title;
      TextView tvFlashSettingTitle = (TextView) rootView.findViewById(id);
      if (tvFlashSettingTitle == null) {
        break missingId;
      }

      id = R.id.tv_flash_times;
      TextView tvFlashTimes = (TextView) rootView.findViewById(id);
      if (tvFlashTimes == null) {
        break missingId;
      }

      id = R.id.tv_title_1;
      TextView tvTitle1 = (TextView) rootView.findViewById(id);
      if (tvTitle1 == null) {
        break missingId;
      }

      id = R.id.tv_title_2;
      TextView tvTitle2 = (TextView) rootView.findViewById(id);
      if (tvTitle2 == null) {
        break missingId;
      }

      id = R.id.tv_title_3;
      TextView tvTitle3 = (TextView) rootView.findViewById(id);
      if (tvTitle3 == null) {
        break missingId;
      }

      // The cast needs the passed root to be a ConstraintLayout. A different view type fails with
      // ClassCastException after all twelve children were found.
      return new BaibianLayoutBottomFlashSettingBinding((ConstraintLayout) rootView, btnOk,
          btnPreview, sbFlashDuration, sbFlashInterval, sbFlashTimes, tvFlashDuration,
          tvFlashInterval, tvFlashSettingTitle, tvFlashTimes, tvTitle1, tvTitle2, tvTitle3);
    }
    // The message names the nested ID, e.g. <package>:id/tv_title_3. When the flash-setting
    // screen's inflate calls bind, that inflate throws this same exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
