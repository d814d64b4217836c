package callshow.heartbeat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import callshow.heartbeat.R;

/** View binding of fragment_mine (the "mine" page of MineFragment). */
public final class FragmentMineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout bannerContainer;

  @NonNull
  public final LinearLayout mineCSView;

  @NonNull
  public final LinearLayout mineCSViewPermission;

  @NonNull
  public final LayoutMineItemBinding mineLayoutCollect;

  @NonNull
  public final LayoutMineItemBinding mineLayoutSetting;

  @NonNull
  public final TextView mineTvAppName;

  @NonNull
  public final TextView mineTvVersion;

  private FragmentMineBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout bannerContainer, @NonNull LinearLayout mineCSView,
      @NonNull LinearLayout mineCSViewPermission, @NonNull LayoutMineItemBinding mineLayoutCollect,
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
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bannerContainer;
      FrameLayout bannerContainer = rootView.findViewById(id);
      if (bannerContainer == null) {
        break missingId;
      }

      id = R.id.mineCSView;
      LinearLayout mineCSView = rootView.findViewById(id);
      if (mineCSView == null) {
        break missingId;
      }

      id = R.id.mineCSViewPermission;
      LinearLayout mineCSViewPermission = rootView.findViewById(id);
      if (mineCSViewPermission == null) {
        break missingId;
      }

      id = R.id.mineLayoutCollect;
      View mineLayoutCollect = rootView.findViewById(id);
      if (mineLayoutCollect == null) {
        break missingId;
      }
      LayoutMineItemBinding binding_mineLayoutCollect = LayoutMineItemBinding.bind(mineLayoutCollect);

      id = R.id.mineLayoutSetting;
      View mineLayoutSetting = rootView.findViewById(id);
      if (mineLayoutSetting == null) {
        break missingId;
      }
      LayoutMineItemBinding binding_mineLayoutSetting = LayoutMineItemBinding.bind(mineLayoutSetting);

      id = R.id.mineTvAppName;
      TextView mineTvAppName = rootView.findViewById(id);
      if (mineTvAppName == null) {
        break missingId;
      }

      id = R.id.mineTvVersion;
      TextView mineTvVersion = rootView.findViewById(id);
      if (mineTvVersion == null) {
        break missingId;
      }

      return new FragmentMineBinding((ConstraintLayout) rootView, bannerContainer, mineCSView,
          mineCSViewPermission, binding_mineLayoutCollect, binding_mineLayoutSetting,
          mineTvAppName, mineTvVersion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
