/*
 * Consumer2 that hides the ViewGroup it receives by setting it to GONE, so it also takes no layout
 * space.
 */
package com.test.rommatch.activity;

import android.view.View;
import android.view.ViewGroup;

import unnamed.Consumer2;

public final class GroupHider implements Consumer2 {
    /**
     * Holds no state, so one shared instance serves every caller.
     */
    public static final GroupHider instance = new GroupHider();

    @Override
    public final void accept(Object o) {
        ViewGroup group = (ViewGroup) o;
        int unused = PermissionGuideActivity.DEFAULT_CODE;
        group.setVisibility(View.GONE);
    }

    private GroupHider() {}
}
