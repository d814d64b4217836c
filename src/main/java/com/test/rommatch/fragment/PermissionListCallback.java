/*
 * Passes fix events from a PermissionFixView driver on to the permission list screen. Each handler
 * casts the stored presenter to PermissionListFragmentCallback and reaches through its fragment to
 * update the accessibility helper, the host PermissionListActivity's progress, the list adapter
 * and event tracking. setPresenter must be called before events arrive, because without a
 * presenter every handler except the enabled flag in onFixInterrupted does nothing. setListener
 * supplies the object that notifyListener closes, and onFixFinished tears the session down and
 * tracks a summary event.
 */
package com.test.rommatch.fragment;

import android.os.Build;
import android.view.View;

import com.imusic.ringshow.accessibilitysuper.ui.PermissionFixView;
import com.quavafen.callshow.StringDecryptor;
import com.test.rommatch.activity.PermissionListActivity;
import com.test.rommatch.entity.AutoPermission;
import com.test.rommatch.util.AutoPermissionManager;
import com.test.rommatch.util.DeviceInfo;
import com.test.rommatch.util.PermissionHelper;

import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.EventTracker;
import com.imusic.ringshow.accessibilitysuper.model.PermissionItem;
import unnamed.RepairChecker;

public class PermissionListCallback implements PermissionFixView {

    /**
     * Set only through setListener and read only by notifyListener.
     */
    private PermissionFixView.Listener listener = null; // 回调接口
    /**
     * Every handler casts this to PermissionListFragmentCallback, so any other Callback
     * implementation throws ClassCastException on the first event.
     */
    private PermissionFixView.Callback presenter = null;

    @Override
    public void onPermissionFixing(PermissionItem permission) {
        // Status 2 marks the item as being fixed, both in the helper and in the activity's
        // progress display. The activity is cast to PermissionListActivity, so the fragment must
        // be hosted there.
        if (presenter != null) {
            PermissionListFragmentCallback presenter2 = (PermissionListFragmentCallback) presenter;
            presenter2.fragment.accessibilityHelper.updatePermissionStatus(permission.getId(), 2);
            if (presenter2.fragment.getActivity() != null) {
                ((PermissionListActivity) presenter2.fragment.getActivity()).updateProgress(permission.getId(), 2);
            }
        }
    }

    @Override
    public void onFixProgress(int code) {
        if (presenter != null) {
            Objects.requireNonNull((PermissionListFragmentCallback) presenter);
        }
    }

    @Override
    public void onPermissionFixed(PermissionItem permission, boolean granted, int pos) {
        if (presenter != null) {
            PermissionListFragmentCallback presenter2 = (PermissionListFragmentCallback) presenter;
            // A null permission is ignored completely: no status update, no tracking and no retry
            // count.
            if (permission != null) {
                String name = StringDecryptor.decrypt("");
                Objects.requireNonNull(presenter2.fragment.accessibilityHelper);
                // The repair tip appears only when both RepairChecker checks pass, and it is shown
                // before any status is written.
                if (RepairChecker.isEnabled() && RepairChecker.needsRepair()) {
                    presenter2.fragment.showRepairTip();
                }
                // The helper and the activity receive 1 for granted and 0 for denied, but the list
                // row below stores 1 or 3.
                presenter2.fragment.accessibilityHelper.updatePermissionStatus(permission.getId(), granted ? 1 : 0);
                if (presenter2.fragment.getActivity() != null) {
                    ((PermissionListActivity) presenter2.fragment.getActivity()).updateProgress(permission.getId(), granted ? 1 : 0);
                }
                int permidx = PermissionListFragment.indexOfPermission(presenter2.fragment, permission.getId());
                // indexOfPermission gives -1 when the id is not in the fragment's list. In that
                // case the row update is skipped, but tracking and the retry count still run.
                if (permidx != -1) {
                    AutoPermission permInfo = presenter2.fragment.permissions.get(permidx);
                    permInfo.setStatus(granted ? 1 : 3);
                    presenter2.fragment.adapter.notifyItemChanged(permidx);
                }

                int permId = EventTracker.toTrackPermissionId(permission.getId());
                // A tracked id of 0 means this permission has no tracking mapping, so no result
                // event is sent.
                if (permId != 0) {
                    EventTracker.trackPermissionResult(StringDecryptor.decrypt(""), permId, granted);
                }
                // Incremented on every fixed event, whether or not the permission was granted.
                presenter2.fragment.retryCount = presenter2.fragment.retryCount + 1;

            }
        }
    }

    @Override
    public void onFixInterrupted(int code) {
        // Auto-permission mode is switched off even when no presenter is set.
        AutoPermissionManager.setEnabled(false);
        if (presenter != null) {
            Objects.requireNonNull((PermissionListFragmentCallback) presenter);
        }
    }

    @Override
    public void setListener(PermissionFixView.Listener listener) {
        this.listener = listener;
    }

    public void setPresenter(PermissionFixView.Callback presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFixFinished(boolean isAllSuccess) {
        // Teardown order: stop the repair watch, finish the screen with result true, then release
        // the helper. The summary reads the granted state fresh from PermissionHelper instead of
        // using isAllSuccess.
        if (presenter != null) {
            PermissionListFragmentCallback presenter2 = (PermissionListFragmentCallback) presenter;
            presenter2.fragment.stopRepairWatch();
            presenter2.fragment.finishWithResult(true);
            presenter2.fragment.accessibilityHelper.release();

            boolean isGrantedAll = PermissionHelper.checkAllPermissionsGranted();
            JSONObject logExt = new JSONObject();
            // If a put fails, the stack trace is only printed, and the event is still tracked with
            // the fields added before the failure.
            try {
                logExt.put(StringDecryptor.decrypt(""), isGrantedAll);
                logExt.put(StringDecryptor.decrypt(""), false);
                logExt.put(StringDecryptor.decrypt(""), DeviceInfo.getRomInfo());
                logExt.put(StringDecryptor.decrypt(""), Build.MODEL);
                logExt.put(StringDecryptor.decrypt(""), Build.VERSION.RELEASE);
                String pageName = AutoPermissionManager.getInstance().getPageName();
                // When no page name is set, the same two keys are still written, with false and an
                // empty string, so the event always has the same shape.
                if (pageName != null) {
                    logExt.put(StringDecryptor.decrypt(""), true);
                    logExt.put(StringDecryptor.decrypt(""), pageName);
                } else {
                    logExt.put(StringDecryptor.decrypt(""), false);
                    logExt.put(StringDecryptor.decrypt(""), "");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            EventTracker.track(StringDecryptor.decrypt(""), logExt);
            // Cleared last, after the summary has been tracked.
            presenter2.fragment.resumeAfterRepair = false;

        }
    }

    @Override
    public void onFixStarted() {

    }

    @Override
    public void bindView(View view) {

    }

    /**
     * Switches auto-permission mode off first, then closes the listener if one is set. With no
     * listener, only the flag changes.
     */
    public void notifyListener() {
        AutoPermissionManager.setEnabled(false);
        if (listener != null) { // 通知监听者
            listener.onClose();
        }
    }
}
