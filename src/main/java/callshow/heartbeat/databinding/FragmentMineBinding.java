package callshow.heartbeat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import callshow.heartbeat.R;

/** View binding of layout/fragment_mine (the Mine tab). */
public final class FragmentMineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout bannerContainer;

  @NonNull
  public final View mineCSView;

  @NonNull
  public final View mineCSViewPermission;

  @NonNull
  public final LayoutMineItemBinding mineLayoutCollect;

  @NonNull
  public final LayoutMineItemBinding mineLayoutSetting;

  @NonNull
  public final TextView mineTvAppName;

  @NonNull
  public final TextView mineTvVersion;

  private FragmentMineBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout bannerContainer, @NonNull View mineCSView,
      @NonNull View mineCSViewPermission, @NonNull LayoutMineItemBinding mineLayoutCollect,
      @NonNull LayoutMineItemBinding mineLayoutSetting, @NonNull TextView mineTvAppName,
      @NonNull TextView mineTvVersion) {
    this.rootView = rootView;
    this.bannerContainer = bannerContainer;
    this.mineCSView = mineCSView;
    this.mineCSViewPermission = mineCSViewPermission;
    this.mineLayoutCollect = mineLayoutCollect;
    this.mineLayoutSetting = mineLayoutSetting;
    this.mineTvAppName = mineTvAppName;
    this.mineTvVersion = mineTvVersion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    View rootView = inflater.inflate(R.layout.fragment_mine, null, false);
    int id;
    missingId: {
      id = R.id.banner_container;
      FrameLayout bannerContainer = rootView.findViewById(id);
      if (bannerContainer == null) {
        break missingId;
      }

      id = R.id.mine_cs_view;
      View mineCSView = rootView.findViewById(id);
      if (mineCSView == null) {
        break missingId;
      }

      id = R.id.mine_cs_view_permission;
      View mineCSViewPermission = rootView.findViewById(id);
      if (mineCSViewPermission == null) {
        break missingId;
      }

      id = R.id.mine_layout_collect;
      View mineLayoutCollect = rootView.findViewById(id);
      if (mineLayoutCollect == null) {
        break missingId;
      }

      id = R.id.mine_layout_setting;
      View mineLayoutSetting = rootView.findViewById(id);
      if (mineLayoutSetting == null) {
        break missingId;
      }

      id = R.id.mine_tv_app_name;
      TextView mineTvAppName = rootView.findViewById(id);
      if (mineTvAppName == null) {
        break missingId;
      }

      id = R.id.mine_tv_version;
      TextView mineTvVersion = rootView.findViewById(id);
      if (mineTvVersion == null) {
        break missingId;
      }

      return new FragmentMineBinding((ConstraintLayout) rootView, bannerContainer, mineCSView,
          mineCSViewPermission, LayoutMineItemBinding.bind(mineLayoutCollect),
          LayoutMineItemBinding.bind(mineLayoutSetting), mineTvAppName, mineTvVersion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
