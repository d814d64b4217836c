/*
 * Inflates the baibian_fragment_mine layout and exposes its three LinearLayout rows and the
 * version label as fields. inflate checks six required child views in a fixed order, including a
 * CircleLogoView and an app-name label. The private constructor keeps only four of them alongside
 * the ConstraintLayout root.
 */
package com.xm.baibiancallshow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import callshow.common.view.CircleLogoView;

import com.xm.baibiancallshow.R;

public final class BaibianFragmentMineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout privacyPageLayout;

  @NonNull
  public final LinearLayout privacyProtocolLayout;

  @NonNull
  public final LinearLayout userPrivacyLayout;

  @NonNull
  public final TextView appVersionText;

  /**
   * The logo and app-name views arrive here but are not stored. inflate still requires both, so
   * removing either from the layout makes inflate throw.
   */
  private BaibianFragmentMineBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleLogoView ivLogo, @NonNull LinearLayout llPrivacyPage,
      @NonNull LinearLayout llPrivacyProtocol, @NonNull LinearLayout llUserPrivacy,
      @NonNull TextView tvAppName, @NonNull TextView tvAppVersion) {
    this.rootView = rootView;
    this.privacyPageLayout = llPrivacyPage;
    this.privacyProtocolLayout = llPrivacyProtocol;
    this.userPrivacyLayout = llUserPrivacy;
    this.appVersionText = tvAppVersion;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BaibianFragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated detached and without a parent, so the caller must add getRoot() to a container.
    View rootView = inflater.inflate(R.layout.baibian_fragment_mine, null, false);
    // Every child view is required; the first missing one is reported by its resource name.
    int id;
    // A failed lookup jumps past the return to the throw below, with id set to that view's ID. For
    // example, a missing tv_app_name is reported even when tv_app_version is also gone, because
    // tv_app_name is checked first.
    missingId: {
      id = R.id.iv_logo;
      CircleLogoView ivLogo = (CircleLogoView) rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.ll_privacy_page;
      LinearLayout llPrivacyPage = (LinearLayout) rootView.findViewById(id);
      if (llPrivacyPage == null) {
        break missingId;
      }

      id = R.id.ll_privacy_protocol;
      LinearLayout llPrivacyProtocol = (LinearLayout) rootView.findViewById(id);
      if (llPrivacyProtocol == null) {
        break missingId;
      }

      id = R.id.ll_user_privacy;
      LinearLayout llUserPrivacy = (LinearLayout) rootView.findViewById(id);
      if (llUserPrivacy == null) {
        break missingId;
      }

      id = R.id.tv_app_name;
      TextView tvAppName = (TextView) rootView.findViewById(id);
      if (tvAppName == null) {
        break missingId;
      }

      id = R.id.tv_app_version;
      TextView tvAppVersion = (TextView) rootView.findViewById(id);
      if (tvAppVersion == null) {
        break missingId;
      }

      // This cast requires a ConstraintLayout as the layout's top element and throws
      // ClassCastException otherwise.
      return new BaibianFragmentMineBinding((ConstraintLayout) rootView, ivLogo, llPrivacyPage,
          llPrivacyProtocol, llUserPrivacy, tvAppName, tvAppVersion);
    }
    // The reported name is the full resource name, e.g. <package>:id/ll_user_privacy.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
