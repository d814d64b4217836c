package callshow.heartbeat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import callshow.heartbeat.R;

/** View binding of layout_mine_item (one row of the "mine" page: icon and title). */
public final class LayoutMineItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView mineIv;

  @NonNull
  public final TextView mineTv;

  private LayoutMineItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView mineIv,
      @NonNull TextView mineTv) {
    this.rootView = rootView;
    this.mineIv = mineIv;
    this.mineTv = mineTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMineItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_mine_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMineItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.mineIv;
      ImageView mineIv = rootView.findViewById(id);
      if (mineIv == null) {
        break missingId;
      }

      id = R.id.mineTv;
      TextView mineTv = rootView.findViewById(id);
      if (mineTv == null) {
        break missingId;
      }

      return new LayoutMineItemBinding((LinearLayout) rootView, mineIv, mineTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
