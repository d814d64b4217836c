/*
 * Consumer2 that takes a ViewGroup and sets its click listener to a new
 * HosAutoStartGroupClickListener for the stored activity.
 */
package com.test.rommatch.activity;

import android.view.ViewGroup;

import java.util.Objects;

import unnamed.Consumer2;

public final class GroupClickBinder implements Consumer2 {
    public final HosAutoStartGuideActivity activity;

    @Override
    public final void accept(Object o) {
        HosAutoStartGuideActivity activity = this.activity;
        ViewGroup group = (ViewGroup) o;
        // Throws a NullPointerException when no activity was given, before the listener is set.
        Objects.requireNonNull(activity);
        group.setOnClickListener(new HosAutoStartGroupClickListener(activity));
    }

    public GroupClickBinder(HosAutoStartGuideActivity activity) {
        this.activity = activity;
    }
}
