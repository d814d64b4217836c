/*
 * Binds the call screen layout to typed view references. The static inflate method builds the view
 * tree without a parent and looks up each required child by ID in a fixed order. Only when every
 * lookup succeeds does it pass the views to the private constructor; otherwise it throws an
 * exception naming the first ID it could not find. Callers then use getRoot and the public final
 * fields, which are set once in the constructor.
 */
package com.xm.baibiancallshow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.xm.baibiancallshow.R;

/**
 * groupCall and groupRing are ConstraintLayout Group helpers, so setting one Group's visibility
 * changes the visibility of each view that Group references in the layout.
 */
public final class BaibianActivityCallBinding implements ViewBinding {
  /**
   * Kept private and typed as ConstraintLayout because inflate casts the inflated root to that
   * type; callers reach it only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Group groupCall;

  @NonNull
  public final Group groupRing;

  @NonNull
  public final ImageView ivAnswer;

  @NonNull
  public final ImageView ivHangup;

  @NonNull
  public final ImageView ivItemHangup;

  @NonNull
  public final ImageView tvClosePreview;

  @NonNull
  public final TextView homeLocation;

  @NonNull
  public final TextView phoneNumber;

  @NonNull
  public final Chronometer time;

  @NonNull
  public final TextView user;

  /**
   * Only inflate can call this constructor. Several parameters share the ImageView or TextView
   * type, so a swapped pair of arguments would still compile; the argument order must match
   * inflate's call exactly.
   */
  private BaibianActivityCallBinding(@NonNull ConstraintLayout rootView, @NonNull Group groupCall,
      @NonNull Group groupRing, @NonNull ImageView ivAnswer, @NonNull ImageView ivAvatar,
      @NonNull ImageView ivAvatarSmall, @NonNull ImageView ivHangup,
      @NonNull ImageView ivItemHangup, @NonNull ImageView ivItemKeybord,
      @NonNull ImageView ivItemRing, @NonNull ImageView closePreview,
      @NonNull TextView homeLocation, @NonNull TextView itemAdd, @NonNull TextView itemContract,
      @NonNull TextView itemMemo, @NonNull TextView itemMute, @NonNull TextView itemRecord,
      @NonNull TextView itemWait, @NonNull TextView message, @NonNull TextView phoneNumber,
      @NonNull TextView remind, @NonNull Chronometer time, @NonNull TextView user) {
    this.rootView = rootView;
    this.groupCall = groupCall;
    this.groupRing = groupRing;
    this.ivAnswer = ivAnswer;
    this.ivHangup = ivHangup;
    this.ivItemHangup = ivItemHangup;
    // This field is an ImageView even though its name starts with tv; its view is found with
    // R.id.tv_close_preview.
    this.tvClosePreview = closePreview;
    this.homeLocation = homeLocation;
    this.phoneNumber = phoneNumber;
    this.time = time;
    this.user = user;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BaibianActivityCallBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToRoot false returns an unattached root, so the caller must attach
    // getRoot() itself, for example by passing it to setContentView.
    View rootView = inflater.inflate(R.layout.baibian_activity_call, null, false);
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the ID that
    // failed. For example, if tv_home_location is absent, the error names tv_home_location, even
    // if later views are also absent.
    missingId: {
      id = R.id.group_call;
      Group groupCall = rootView.findViewById(id);
      if (groupCall == null) {
        break missingId;
      }

      id = R.id.group_ring;
      Group groupRing = rootView.findViewById(id);
      if (groupRing == null) {
        break missingId;
      }

      id = R.id.iv_answer;
      ImageView ivAnswer = rootView.findViewById(id);
      if (ivAnswer == null) {
        break missingId;
      }

      // Views without a public field are still required here, so removing any of them from the
      // layout makes inflate throw.
      id = R.id.iv_avatar;
      ImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_avatar_small;
      ImageView ivAvatarSmall = rootView.findViewById(id);
      if (ivAvatarSmall == null) {
        break missingId;
      }

      id = R.id.iv_hangup;
      ImageView ivHangup = rootView.findViewById(id);
      if (ivHangup == null) {
        break missingId;
      }

      id = R.id.iv_item_hangup;
      ImageView ivItemHangup = rootView.findViewById(id);
      if (ivItemHangup == null) {
        break missingId;
      }

      id = R.id.iv_item_keybord;
      ImageView ivItemKeybord = rootView.findViewById(id);
      if (ivItemKeybord == null) {
        break missingId;
      }

      id = R.id.iv_item_ring;
      ImageView ivItemRing = rootView.findViewById(id);
      if (ivItemRing == null) {
        break missingId;
      }

      id = R.id.tv_close_preview;
      ImageView closePreview = rootView.findViewById(id);
      if (closePreview == null) {
        break missingId;
      }

      id = R.id.tv_home_location;
      TextView homeLocation = rootView.findViewById(id);
      if (homeLocation == null) {
        break missingId;
      }

      id = R.id.tv_item_add;
      TextView itemAdd = rootView.findViewById(id);
      if (itemAdd == null) {
        break missingId;
      }

      id = R.id.tv_item_contract;
      TextView itemContract = rootView.findViewById(id);
      if (itemContract == null) {
        break missingId;
      }

      id = R.id.tv_item_memo;
      TextView itemMemo = rootView.findViewById(id);
      if (itemMemo == null) {
        break missingId;
      }

      id = R.id.tv_item_mute;
      TextView itemMute = rootView.findViewById(id);
      if (itemMute == null) {
        break missingId;
      }

      id = R.id.tv_item_record;
      TextView itemRecord = rootView.findViewById(id);
      if (itemRecord == null) {
        break missingId;
      }

      id = R.id.tv_item_wait;
      TextView itemWait = rootView.findViewById(id);
      if (itemWait == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView message = rootView.findViewById(id);
      if (message == null) {
        break missingId;
      }

      id = R.id.tv_phone_number;
      TextView phoneNumber = rootView.findViewById(id);
      if (phoneNumber == null) {
        break missingId;
      }

      id = R.id.tv_remind;
      TextView remind = rootView.findViewById(id);
      if (remind == null) {
        break missingId;
      }

      id = R.id.tv_time;
      // findViewById infers its return type from the assignment, so a view with this ID that is
      // not a Chronometer causes a ClassCastException rather than the missing-view exception.
      Chronometer time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      id = R.id.tv_user;
      TextView user = rootView.findViewById(id);
      if (user == null) {
        break missingId;
      }

      // This cast fails with ClassCastException if the layout's root element is not a
      // ConstraintLayout.
      return new BaibianActivityCallBinding((ConstraintLayout) rootView, groupCall, groupRing,
          ivAnswer, ivAvatar, ivAvatarSmall, ivHangup, ivItemHangup, ivItemKeybord, ivItemRing,
          closePreview, homeLocation, itemAdd, itemContract, itemMemo, itemMute, itemRecord,
          itemWait, message, phoneNumber, remind, time, user);
    }
    // getResourceName returns the "package:type/entry" form, so the message ends in something like
    // "id/tv_user" rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
