/*
 * Shows how far permission opening has progressed: a list of every permission from
 * PermissionHelper, plus a bar and a percentage text. onCreate loads the list. onCreateView
 * inflates the layout for the current style, refreshes the granted states and binds the adapter to
 * that same list. updatePermissionState handles later status changes by refreshing one row and
 * then the bar. updateGrantedCount re-checks the permissions on every refresh and writes status 1
 * into the shared list objects, so the adapter sees those changes too.
 */
package com.test.rommatch.fragment;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.imusic.ringshow.accessibilitysuper.adapter.PermissionProgressAdapter;
import com.imusic.ringshow.accessibilitysuper.permissionfix.AccessibilityPermissionChecker;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.autotrack.aop.FragmentTrackHelper;
import com.quavafen.callshow.StringDecryptor;
import com.test.rommatch.R;
import com.test.rommatch.entity.AutoPermission;
import com.test.rommatch.util.AutoPermissionManager;
import com.test.rommatch.util.PermissionHelper;

import java.util.List;

import unnamed.EventTracker;

public class PermissionProcessFragment extends Fragment {
    
    private static final String ARG_PARAM1 = StringDecryptor.decrypt("");
    private static final String ARG_PARAM2 = StringDecryptor.decrypt("");

    private RecyclerView recyclerView;
    private PermissionProgressAdapter adapter;
    private List<AutoPermission> permissions;
    private int grantedCount;

    private TextView progressText;
    private ImageView progressForeground;

    /**
     * Full bar width in pixels, converted from 233dp in the constructor. The foreground image is
     * sized to a fraction of this width.
     */
    private int progressBarWidth;
    /**
     * Highest granted count drawn so far. It starts at 0, so the bar only ever grows.
     */
    private int lastProgress;

    public PermissionProcessFragment() {
        // The constructor already needs AutoPermissionManager's application context.
        progressBarWidth = EventTracker.dp2px(AutoPermissionManager.getInstance().getAppContext(), 233);
    }

    public static PermissionProcessFragment newInstance(String param1, String param2) {
        PermissionProcessFragment fragment = new PermissionProcessFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, null);
        args.putString(ARG_PARAM2, null);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Recounts from zero on each call. Id 1 is always counted as granted without a check. Every
     * other id is counted only when the checker returns 3, and is then stored as status 1. Items
     * that are not granted keep their existing status. Example: four permissions, id 1 plus two
     * checks returning 3, gives grantedCount 3.
     */
    private void updateGrantedCount() {
        grantedCount = 0;
        for (AutoPermission permission : permissions) {
            if (permission.getPermissionId() == 1) {
                grantedCount++;
                permission.setStatus(1);
            } else {
                int status = AccessibilityPermissionChecker.checkPermission(AutoPermissionManager.getInstance().getAppContext(), permission.getPermissionId(), 1);
                if (status == 3) {
                    permission.setStatus(1);
                    grantedCount++;
                }
            }
        }
    }

    /**
     * 视觉动画实现：
     * 1、 已放行个数与 总打开权限个数 的比例，即为进度，影响进度条动画部分
     * 2、 每变化一次进度的宽度，改变一次文案
     */

    private void updateProgressView() {
        updateGrantedCount();

        // The bar and text change only when the count has risen past lastProgress and not every
        // permission is granted. Example: 5 permissions, 3 granted, lastProgress 2 gives progress
        // 0.6, a width of 0.6 of the bar, the first prefix (0.6 passes >= 0.6) and 60 in the text.
        if (grantedCount < permissions.size() && grantedCount > lastProgress) {
            lastProgress = grantedCount;
            float progress = grantedCount * 1.0f / permissions.size();
            int totalCount = permissions.size();
            ViewGroup.LayoutParams param = progressForeground.getLayoutParams();
            // The cast truncates, so 233dp of 700px at 1/3 gives 233, not 233.33.
            param.width = (int) (progressBarWidth * progress);
            progressForeground.requestLayout();
            // HTML text built in order: a prefix chosen at the 60% threshold, fixed pieces around
            // the accent colour for the current permission style, then the percentage as a
            // truncated integer.
            progressText.setText(Html.fromHtml((progress >= 0.6f ? StringDecryptor.decrypt("")
                    : StringDecryptor.decrypt(""))
                            + StringDecryptor.decrypt("") + EventTracker.getAccentColor(AutoPermissionManager.getInstance().getPermissionStyle())
                            + StringDecryptor.decrypt("") + (int) (progress * 100) + StringDecryptor.decrypt("")));
        } else if (grantedCount >= permissions.size()) {
            float progress = grantedCount * 1.0f / permissions.size();
            progressText.setText(Html.fromHtml((progress >= 0.6f ? StringDecryptor.decrypt("")
                    : StringDecryptor.decrypt(""))
                            + StringDecryptor.decrypt("") + EventTracker.getAccentColor(AutoPermissionManager.getInstance().getPermissionStyle())
                            + StringDecryptor.decrypt("") + (int) (progress * 100) + StringDecryptor.decrypt("")));
        }
    }

    /**
     * 更新单个权限状态
     */
    public void updatePermissionState(int permissionId, int status) {
        // While the fragment is not visible, the whole update is dropped, including the stored
        // status, not just the redraw. This also keeps the method away from views that have not
        // been created yet.
        if (!isVisible()) {
            return;
        }
        // Only the first item with a matching id is updated.
        for (int i = 0; i < permissions.size(); i++) {
            AutoPermission permission = permissions.get(i);
            if (permission.getPermissionId() == permissionId) {
                permission.setStatus(status);
                adapter.notifyItemChanged(i); // 刷新对应的item
                updateProgressView(); // 更新进度UI
                break;
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Loaded here, before onCreateView builds the adapter, which shares this same list.
        permissions = PermissionHelper.getAllPermissions();
        if (getArguments() != null) {
            String mParam1 = getArguments().getString(ARG_PARAM1);
            String mParam2 = getArguments().getString(ARG_PARAM2);
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout depends on the permission style, so each style's layout must contain the
        // list, progress image and text ids used below.
        View view = inflater.inflate(EventTracker.getProgressLayout(AutoPermissionManager.getInstance().getPermissionStyle()), container, false);
        recyclerView = view.findViewById(R.id.permissionopenprogress_list);

        progressForeground = view.findViewById(R.id.iv_progress_foreground);
        progressText = view.findViewById(R.id.tv_progress);

        // The states are refreshed before the adapter is built, so rows start with the current
        // status. updateProgressView then counts again, and because lastProgress is 0, the bar is
        // drawn only if at least one, but not every, permission is granted.
        updateGrantedCount();

        // 设置布局管理器
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));

        // 创建并设置适配器
        adapter = new PermissionProgressAdapter(permissions);
        recyclerView.setAdapter(adapter);

        updateProgressView();

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * These tracking overrides only pass lifecycle changes on to the Sensors analytics SDK after
     * calling super.
     */
    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    @SensorsDataInstrumented
    public void onPause() {
        super.onPause();
        FragmentTrackHelper.trackFragmentPause(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        super.onResume();
        FragmentTrackHelper.trackFragmentResume(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }
}
