/*
 * Consumer2 that takes a View and sets its click listener to a FinishOnClickListener for the
 * stored HosGuideActivity.
 */
package com.test.rommatch.activity;

import android.view.View;

import java.util.Objects;

import unnamed.Consumer2;

public final class FinishClickBinder implements Consumer2 {
    public final HosGuideActivity activity;

    @Override
    public final void accept(Object o) {
        HosGuideActivity activity = this.activity;
        View view = (View) o;
        // Throws a NullPointerException when no activity was given, before the listener is set.
        Objects.requireNonNull(activity);
        view.setOnClickListener(new FinishOnClickListener(activity));
    }

    public FinishClickBinder(HosGuideActivity activity) {
        this.activity = activity;
    }
}
