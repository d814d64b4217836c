/*
 * Hosts three fragments (permission list, tips and progress) in one container and switches between
 * them with show/hide transactions. Intent extras choose what the list shows: a parcelable
 * permission list if present, otherwise a start position, plus an intro flag. After recreation,
 * the restored fragments are reused instead of being added again. The static sResumed flag tracks
 * whether the screen is in the foreground. Finishing releases ServiceController and re-enables
 * AutoPermissionManager.
 */
package com.test.rommatch.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.PersistableBundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.quavafen.callshow.StringDecryptor;
import com.test.rommatch.R;
import com.test.rommatch.entity.AutoPermission;
import com.test.rommatch.entity.GuideType;
import com.test.rommatch.fragment.PermissionListFragment;
import com.test.rommatch.fragment.PermissionProcessFragment;
import com.test.rommatch.fragment.PermissionTipsFragment;
import com.test.rommatch.util.AutoPermissionManager;
import com.test.rommatch.util.GuideToastHelper;

import java.util.ArrayList;

import unnamed.EventTracker;
import unnamed.ServiceController;

public class PermissionListActivity extends AppCompatActivity {

    private boolean fromPrompt;
    /**
     * This is shared by all instances and starts as true, so isListResumed reports true before any
     * pause. onPause clears it; onRestart and onResume set it again.
     */
    private static boolean sResumed = true;
    public static boolean sStarted = false;
    private static final String positionExtra = StringDecryptor.decrypt("");
    private static final String permissionsExtra = StringDecryptor.decrypt("");

    /**
     * A value of 0 means no start position was given, and onCreate then builds the list from
     * permissions.
     */
    private int startPosition = 0;
    private ArrayList<AutoPermission> permissions = new ArrayList<>();

    public static boolean isListResumed() {
        return sResumed;
    }

    @Override
    public void finish() {
        // Runs on every finish path, including onBackPressed, so the release and the re-enable are
        // not skipped.
        ServiceController.getInstance().release();
        AutoPermissionManager.setEnabled(true);
        super.finish();
    }

    private boolean showIntro;

    private PermissionListFragment listFragment;
    private PermissionTipsFragment tipsFragment;
    private PermissionProcessFragment processFragment;

    public void updateProgress(int permissionSize, int total) {
        // Does nothing if the progress fragment has not been created or restored yet.
        if (processFragment != null) {
            processFragment.updatePermissionState(permissionSize, total);
        }
    }

    public void showProcessFragment() {
        getSupportFragmentManager().beginTransaction()
                .hide(listFragment)
                .hide(tipsFragment)
                .show(processFragment)
                .commitAllowingStateLoss();
    }

    public boolean isFromPrompt() {
        return fromPrompt;
    }

    @Override
    public void onBackPressed() {
        Intent data = new Intent();
        // Back navigation returns RESULT_OK with the intro flag set to false instead of plain
        // cancellation.
        data.putExtra(GuideType.EXTRA_SHOW_INTRO, false);
        setResult(Activity.RESULT_OK, data);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_permission_list);

        // Sets the manager's context only when it has none, so an existing one is kept.
        if (AutoPermissionManager.getInstance().getAppContext() == null) {
            AutoPermissionManager.setAppContext(this);
        }

        fromPrompt = getIntent().getBooleanExtra(StringDecryptor.decrypt(""), false);

        ArrayList<? extends AutoPermission> permissionList = getIntent().getParcelableArrayListExtra(permissionsExtra);
        // A passed list takes priority: the start position is read only when no list is present.
        // For example, an intent carrying both a list and position 3 leaves startPosition at 0 and
        // uses the list.
        if (permissionList != null) {
            permissions.clear();
            permissions.addAll(permissionList);
        } else {
            startPosition = getIntent().getIntExtra(positionExtra, 0);
        }
        boolean showIntro = getIntent().getBooleanExtra(GuideType.EXTRA_SHOW_INTRO, true);
        this.showIntro = showIntro;

        if (savedInstanceState != null) {
            // On recreation, the fragment manager has already re-added the fragments, so
            // references are matched by type to avoid adding duplicates.
            for (Fragment f : getSupportFragmentManager().getFragments()) {
                if (f instanceof PermissionListFragment) {
                    listFragment = (PermissionListFragment) f;
                } else if (f instanceof PermissionTipsFragment) {
                    tipsFragment = (PermissionTipsFragment) f;
                } else if (f instanceof PermissionProcessFragment) {
                    processFragment = (PermissionProcessFragment) f;
                }
            }
        }

        if (listFragment == null) {
            // A non-zero position builds the list for that type; otherwise the list is built from
            // permissions, which may be empty.
            if (startPosition != 0) {
                listFragment = PermissionListFragment.newInstanceForType(startPosition, showIntro);
            } else {
                listFragment = PermissionListFragment.newInstance(permissions, showIntro);
            }
            tipsFragment = PermissionTipsFragment.newInstance(null, null);
            processFragment = PermissionProcessFragment.newInstance(null, null);

            // All three fragments share one container, and only the list starts visible.
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.content_layout, listFragment)
                    .add(R.id.content_layout, tipsFragment)
                    .add(R.id.content_layout, processFragment)
                    .show(listFragment)
                    .hide(processFragment)
                    .hide(tipsFragment)
                    .commitAllowingStateLoss();
        }

        EventTracker.trackEvent(StringDecryptor.decrypt(""), "");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        sResumed = false;
        super.onPause();
        getClass().getSimpleName();
        StringDecryptor.decrypt("");
    }

    @Override
    protected void onRestart() {
        sResumed = true;
        super.onRestart();
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState, PersistableBundle persistentState) {
        super.onRestoreInstanceState(savedInstanceState, persistentState);
    }

    @Override
    protected void onResume() {
        sResumed = true;
        super.onResume();
        getClass().getSimpleName();
        StringDecryptor.decrypt("");
        // Any guide toast is dismissed each time this screen returns to the foreground.
        GuideToastHelper.dismiss();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }

    public void refreshListDelayed() {
        if (listFragment != null) {
            // The fragment's state is reset and repair restarted before a ListRefreshTask is
            // posted 500 ms later on a new Handler tied to the calling thread's looper.
            listFragment.resetState();
            listFragment.startRepair();
            new Handler().postDelayed(new ListRefreshTask(this), 500);
        }
    }

    public void showListFragment() {
        // The inverse of showProcessFragment: only the list stays visible, committed the same
        // state-loss-tolerant way.
        getSupportFragmentManager().beginTransaction()
                .show(listFragment)
                .hide(tipsFragment)
                .hide(processFragment)
                .commitAllowingStateLoss();
    }
}
