package callshow.heartbeat.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import callshow.heartbeat.R;

/** View binding of layout/layout_mine_item (one row of the Mine page, included twice in fragment_mine). */
public final class LayoutMineItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView mineIv;

  @NonNull
  public final TextView mineTv;

  private LayoutMineItemBinding(@NonNull View rootView, @NonNull ImageView mineIv,
      @NonNull TextView mineTv) {
    this.rootView = rootView;
    this.mineIv = mineIv;
    this.mineTv = mineTv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMineItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.mine_iv;
      ImageView mineIv = rootView.findViewById(id);
      if (mineIv == null) {
        break missingId;
      }

      id = R.id.mine_tv;
      TextView mineTv = rootView.findViewById(id);
      if (mineTv == null) {
        break missingId;
      }

      return new LayoutMineItemBinding(rootView, mineIv, mineTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
