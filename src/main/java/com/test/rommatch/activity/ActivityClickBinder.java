/*
 * Consumer2 that takes a View and sets its click listener to a new HosAutoStartFinishClickListener
 * bound to the stored activity.
 */
package com.test.rommatch.activity;

import android.view.View;

import java.util.Objects;

import unnamed.Consumer2;

public final class ActivityClickBinder implements Consumer2 {
    public final HosAutoStartGuideActivity activity;

    @Override
    public final void accept(Object o) {
        HosAutoStartGuideActivity activity = this.activity;
        View view = (View) o;
        // Throws a NullPointerException when no activity was given, before any listener is set.
        Objects.requireNonNull(activity);
        view.setOnClickListener(new HosAutoStartFinishClickListener(activity));
    }

    public ActivityClickBinder(HosAutoStartGuideActivity activity) {
        this.activity = activity;
    }
}
