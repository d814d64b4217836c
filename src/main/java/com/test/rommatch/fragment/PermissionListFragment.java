package com.test.rommatch.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.imusic.ringshow.accessibilitysuper.model.PermissionItem;
import com.imusic.ringshow.accessibilitysuper.permissionfix.AccessibilityPermissionChecker;
import com.test.rommatch.R;
import com.test.rommatch.adapters.PermissionListAdapter;
import com.test.rommatch.entity.AutoPermission;
import com.test.rommatch.entity.GuideType;
import com.test.rommatch.util.AutoPermissionManager;
import com.test.rommatch.util.PermissionHelper;
import com.test.rommatch.util.RomFeatureUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * The permission repair list: the permissions this device needs with their state, and the repair that opens
 * each missing one's settings page in turn (its guide over it), reporting to the fix view (PermissionListCallback)
 * as the accessibility fix kit's flow does.
 */
public class PermissionListFragment extends Fragment {
    public static final int DEFAULT_STYLE = 0;
    /** A permission that is on (as the repair view and the progress page mark it). */
    private static final int STATUS_ON = 1;
    private static final String ARG_PERMISSIONS = "permissions";
    private static final String ARG_TYPE = "type";
    private static final String ARG_SHOW_INTRO = "show_intro";
    private static final int REQUEST_FIX = 0x2101;
    private static final long GUIDE_DELAY = 500L;

    public final ArrayList<AutoPermission> permissions = new ArrayList<>();
    public PermissionListAdapter adapter;
    public AccessibilityHelper accessibilityHelper;
    public int retryCount;
    public boolean resumeAfterRepair;

    private final PermissionListCallback fixView = new PermissionListCallback();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private int fixingIndex = -1;

    public static PermissionListFragment newInstance(ArrayList<AutoPermission> permissions, boolean showIntro) {
        PermissionListFragment fragment = new PermissionListFragment();
        Bundle args = new Bundle();
        args.putParcelableArrayList(ARG_PERMISSIONS, permissions);
        args.putBoolean(ARG_SHOW_INTRO, showIntro);
        fragment.setArguments(args);
        return fragment;
    }

    /** The list of the one permission of this id (a guide's "open it" for that permission). */
    public static PermissionListFragment newInstanceForType(int type, boolean showIntro) {
        PermissionListFragment fragment = newInstance(null, showIntro);
        fragment.getArguments().putInt(ARG_TYPE, type);
        return fragment;
    }

    public static int indexOfPermission(PermissionListFragment fragment, int permissionId) {
        for (int i = 0; i < fragment.permissions.size(); i++) {
            if (fragment.permissions.get(i).getId() == permissionId) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        ArrayList<AutoPermission> given = args == null ? null : args.getParcelableArrayList(ARG_PERMISSIONS);
        int type = args == null ? 0 : args.getInt(ARG_TYPE, 0);
        AutoPermission ofType = type == 0 ? null : AutoPermissionManager.getInstance().getPermissionMap().get(type);
        if (ofType != null) {
            permissions.add(ofType);
        } else {
            permissions.addAll(given != null && !given.isEmpty() ? given
                    : new ArrayList<>(AutoPermissionManager.getInstance().getPermissionMap().values()));
        }
        accessibilityHelper = new AccessibilityHelper();
        fixView.setPresenter(new PermissionListFragmentCallback(this));
        refreshStates();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_permission_list, container, false);
        RecyclerView list = view.findViewById(R.id.permission_list);
        list.setLayoutManager(new LinearLayoutManager(list.getContext()));
        adapter = new PermissionListAdapter(permissions, true);
        list.setAdapter(adapter);
        view.findViewById(R.id.permission_repair_btn).setOnClickListener(v -> startRepair());
        fixView.bindView(view);
        return view;
    }

    /** Back to the states the checker reads now, before a new repair. */
    public void resetState() {
        stopRepairWatch();
        fixingIndex = -1;
        retryCount = 0;
        refreshStates();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    public void startRepair() {
        AutoPermissionManager.setEnabled(false);
        resumeAfterRepair = true;
        fixView.onFixStarted();
        fixNext();
    }

    public void stopRepairWatch() {
        handler.removeCallbacksAndMessages(null);
    }

    public void showRepairTip() {
        if (getContext() != null) {
            Toast.makeText(getContext(), R.string.permission_repair_tip, Toast.LENGTH_SHORT).show();
        }
    }

    public void finishWithResult(boolean done) {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        Intent data = new Intent();
        data.putExtra(GuideType.EXTRA_SHOW_INTRO, !done);
        activity.setResult(Activity.RESULT_OK, data);
        activity.finish();
    }

    /** Opens the next permission that is not on yet; when none is left, the repair is finished. */
    private void fixNext() {
        for (int i = fixingIndex + 1; i < permissions.size(); i++) {
            AutoPermission permission = permissions.get(i);
            if (permission.getStatus() == STATUS_ON) {
                continue;
            }
            fixingIndex = i;
            fixView.onPermissionFixing(new PermissionItem(permission.getId()));
            fixView.onFixProgress(i);
            AutoPermissionManager.getInstance().requestFragmentPermission(this, permission.getId(), REQUEST_FIX);
            handler.postDelayed(guideFor(permission.getId()), GUIDE_DELAY);
            return;
        }
        fixView.onFixFinished(PermissionHelper.checkAllPermissionsGranted());
    }

    private Runnable guideFor(int permissionId) {
        switch (permissionId) {
            case AccessibilityPermissionChecker.PERMISSION_SYSTEM_SETTING:
                return new PermissionSettingsRunnable(this);
            case AccessibilityPermissionChecker.PERMISSION_LOCK_SCREEN_SHOW:
            case AccessibilityPermissionChecker.PERMISSION_BACKGROUND_START:
                return new SettingsGuideRunnable(this);
            case AccessibilityPermissionChecker.PERMISSION_SELF_START:
                return RomFeatureUtil.isHuawei() ? HosGuideRunnable.INSTANCE : PermissionGuideRunnable.INSTANCE;
            default:
                return PermissionGuideRunnable.INSTANCE;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_FIX || fixingIndex < 0 || fixingIndex >= permissions.size()) {
            return;
        }
        stopRepairWatch();
        int id = permissions.get(fixingIndex).getId();
        boolean granted = AccessibilityPermissionChecker.checkPermission(requireContext(), id, 1)
                == AccessibilityPermissionChecker.STATUS_GRANTED;
        fixView.onPermissionFixed(new PermissionItem(id), granted, fixingIndex);
        if (resumeAfterRepair) {
            fixNext();
        }
    }

    @Override
    public void onDestroy() {
        stopRepairWatch();
        accessibilityHelper.release();
        super.onDestroy();
    }

    private void refreshStates() {
        if (AutoPermissionManager.getInstance().getAppContext() == null) {
            return;
        }
        for (AutoPermission permission : permissions) {
            permission.setStatus(AccessibilityPermissionChecker.checkPermission(AutoPermissionManager.getInstance()
                    .getAppContext(), permission.getId(), 1) == AccessibilityPermissionChecker.STATUS_GRANTED ? STATUS_ON : 0);
        }
    }

    /** The states the repair has reached for each permission (2 fixing, 1 granted, 0 not granted). */
    public static final class AccessibilityHelper {
        private final Map<Integer, Integer> states = new HashMap<>();

        public void updatePermissionStatus(int permissionId, int status) {
            states.put(permissionId, status);
        }

        public void release() {
            states.clear();
        }
    }
}
