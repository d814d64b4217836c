/*
 * Stateless singleton task. When run, it opens HosGuideActivity with the application context from
 * AutoPermissionManager and passes 1 as the second argument.
 */
package com.test.rommatch.fragment;

import com.test.rommatch.activity.HosGuideActivity;
import com.test.rommatch.util.AutoPermissionManager;

public final class HosGuideRunnable implements Runnable {
        /**
         * The constructor is private, so this is the only instance and callers share it.
         */
        public static final HosGuideRunnable INSTANCE = new HosGuideRunnable();

        @Override
        public final void run() {
            int s = PermissionListFragment.DEFAULT_STYLE;
            HosGuideActivity.start(AutoPermissionManager.getInstance().getAppContext(), 1);
        }

        private HosGuideRunnable() {
        }
    }
