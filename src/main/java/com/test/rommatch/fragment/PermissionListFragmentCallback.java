/*
 * Package-private Callback that only holds the PermissionListFragment, which
 * PermissionListCallback reaches through the fragment field.
 */
package com.test.rommatch.fragment;

import com.imusic.ringshow.accessibilitysuper.ui.PermissionFixView;

class PermissionListFragmentCallback implements PermissionFixView.Callback {
    final PermissionListFragment fragment;

    PermissionListFragmentCallback(PermissionListFragment fragment) {
        this.fragment = fragment;
    }

}
