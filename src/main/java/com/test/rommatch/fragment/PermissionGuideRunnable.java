/*
 * Stateless singleton task. When run, it opens the default permission guide through
 * PermissionGuideActivity, using GuideType.DEFAULT_GUIDE and the application context from
 * AutoPermissionManager rather than any activity.
 */
package com.test.rommatch.fragment;

import com.test.rommatch.activity.PermissionGuideActivity;
import com.test.rommatch.entity.GuideType;
import com.test.rommatch.util.AutoPermissionManager;

public final class PermissionGuideRunnable implements Runnable {
        /**
         * The constructor is private, so this shared instance is the only one that exists.
         */
        public static final PermissionGuideRunnable INSTANCE = new PermissionGuideRunnable();

        @Override
        public final void run() {
            int s = PermissionListFragment.DEFAULT_STYLE;
            PermissionGuideActivity.openGuide(GuideType.DEFAULT_GUIDE, AutoPermissionManager.getInstance().getAppContext());
        }

        private PermissionGuideRunnable() {
        }
    }
