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

/** View binding of layout/layout_mine_item (a row of the mine page: icon and title). */
public final class LayoutMineItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ImageView mineIv;
    @NonNull
    public final TextView mineTv;

    private LayoutMineItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView mineIv, @NonNull TextView mineTv) {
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
    public static LayoutMineItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_mine_item, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutMineItemBinding bind(@NonNull View rootView) {
        ImageView mineIv = rootView.findViewById(R.id.mineIv);
        TextView mineTv = rootView.findViewById(R.id.mineTv);
        if (mineIv == null || mineTv == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(mineIv == null ? R.id.mineIv : R.id.mineTv));
        }
        return new LayoutMineItemBinding((LinearLayout) rootView, mineIv, mineTv);
    }
}
