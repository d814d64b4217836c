/*
 * Task bound to one PermissionListFragment. When run, it opens the settings guide through
 * PermissionGuideActivity with a message made from a StringDecryptor format template and the app
 * label of the fragment's activity.
 */
package com.test.rommatch.fragment;

import com.quavafen.callshow.StringDecryptor;
import com.test.rommatch.activity.PermissionGuideActivity;
import com.test.rommatch.util.AutoPermissionManager;

import java.util.Objects;

import unnamed.AppInfoUtils;

public final class PermissionSettingsRunnable implements Runnable {

        public final PermissionListFragment fragment;

        @Override
        public final void run() {
            PermissionListFragment fragment = this.fragment;
            // Fails fast with a NullPointerException if the task was built with a null fragment. A
            // detached fragment passes a null activity and an empty package name to getAppLabel.
            Objects.requireNonNull(fragment);
            PermissionGuideActivity.launchSettingsGuide(AutoPermissionManager.getInstance().getAppContext(),
                    String.format(StringDecryptor.decrypt(""), AppInfoUtils.getAppLabel(fragment.getActivity(), fragment.getActivity() == null ? "" : fragment.getActivity().getPackageName())));
        }

        public PermissionSettingsRunnable(PermissionListFragment fragment) {
            this.fragment = fragment;
        }
    }
