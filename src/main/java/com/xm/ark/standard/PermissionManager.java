package com.xm.ark.standard;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/**
 * Asks for one runtime permission and runs one of two tasks with the answer.
 */
public final class PermissionManager {
    private static final PermissionManager INSTANCE = new PermissionManager();
    private static final String FRAGMENT_TAG = "scenesdk_permission_request";

    private PermissionManager() {
    }

    public static PermissionManager getInstance() {
        return INSTANCE;
    }

    public void requestPermissionWithCallbacks(Activity activity, String permission, Runnable onGranted, Runnable onDenied) {
        if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
            run(onGranted);
            return;
        }
        if (!(activity instanceof FragmentActivity)) {
            run(onDenied);
            return;
        }
        RequestFragment fragment = new RequestFragment();
        fragment.permission = permission;
        fragment.onGranted = onGranted;
        fragment.onDenied = onDenied;
        ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction()
                .add(fragment, FRAGMENT_TAG).commitAllowingStateLoss();
    }

    private static void run(Runnable runnable) {
        if (runnable != null) {
            runnable.run();
        }
    }

    /**
     * A view-less fragment that holds the request until the answer comes.
     */
    public static class RequestFragment extends Fragment {
        String permission;
        Runnable onGranted;
        Runnable onDenied;

        @Override
        public void onStart() {
            super.onStart();
            if (permission != null) {
                requestPermissions(new String[]{permission}, 1);
            }
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            boolean granted = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
            permission = null;
            run(granted ? onGranted : onDenied);
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
