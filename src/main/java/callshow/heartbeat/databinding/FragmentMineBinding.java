package callshow.heartbeat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import callshow.heartbeat.R;

/** View binding of layout/fragment_mine (the mine page). */
public final class FragmentMineBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final FrameLayout bannerContainer;
    @NonNull
    public final ConstraintLayout mineCSView;
    @NonNull
    public final TextView mineCSViewPermission;
    @NonNull
    public final LayoutMineItemBinding mineLayoutCollect;
    @NonNull
    public final LayoutMineItemBinding mineLayoutSetting;
    @NonNull
    public final TextView mineTvAppName;
    @NonNull
    public final TextView mineTvVersion;

    private FragmentMineBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout bannerContainer,
                                @NonNull ConstraintLayout mineCSView, @NonNull TextView mineCSViewPermission,
                                @NonNull LayoutMineItemBinding mineLayoutCollect,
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
    public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                              boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_mine, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMineBinding bind(@NonNull View rootView) {
        int id = R.id.bannerContainer;
        missingId:
        {
            FrameLayout bannerContainer = rootView.findViewById(id);
            if (bannerContainer == null) {
                break missingId;
            }
            id = R.id.mineCSView;
            ConstraintLayout mineCSView = rootView.findViewById(id);
            if (mineCSView == null) {
                break missingId;
            }
            id = R.id.mineCSViewPermission;
            TextView mineCSViewPermission = rootView.findViewById(id);
            if (mineCSViewPermission == null) {
                break missingId;
            }
            id = R.id.mineLayoutCollect;
            View collect = rootView.findViewById(id);
            if (collect == null) {
                break missingId;
            }
            id = R.id.mineLayoutSetting;
            View setting = rootView.findViewById(id);
            if (setting == null) {
                break missingId;
            }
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
            return new FragmentMineBinding((ConstraintLayout) rootView, bannerContainer, mineCSView, mineCSViewPermission,
                    LayoutMineItemBinding.bind(collect), LayoutMineItemBinding.bind(setting), mineTvAppName, mineTvVersion);
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
