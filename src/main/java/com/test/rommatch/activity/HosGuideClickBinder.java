/*
 * Consumer that turns a whole view group into a close control: a click anywhere in it finishes the
 * guide activity through a HosGuideFinishClickListener.
 */
package com.test.rommatch.activity;

import android.view.ViewGroup;

import java.util.Objects;

import unnamed.Consumer2;

public final class HosGuideClickBinder implements Consumer2 {
    public final HosGuideActivity activity;

    @Override
    public final void accept(Object obj) {
        HosGuideActivity hosGuideActivity = this.activity;
        ViewGroup viewGroup = (ViewGroup) obj;
        // Checked before the listener is created, so a missing activity fails here rather than on
        // the first click.
        Objects.requireNonNull(hosGuideActivity);
        viewGroup.setOnClickListener(new HosGuideFinishClickListener(hosGuideActivity));
    }

    public HosGuideClickBinder(HosGuideActivity hosGuideActivity) {
        this.activity = hosGuideActivity;
    }
}
