/*
 * Consumer2 that sets the stored drawable on the ImageView it receives and then makes the view
 * visible. This lets a view that starts hidden show the given image.
 */
package com.test.rommatch.activity;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import unnamed.Consumer2;

public final class ImageDrawableBinder implements Consumer2 {
    public final Drawable drawable;

    @Override
    public final void accept(Object o) {
        Drawable drawable = this.drawable;
        ImageView view = (ImageView) o;
        int unused = HosAutoStartGuideActivity.DEFAULT_STATE;
        view.setImageDrawable(drawable);
        view.setVisibility(View.VISIBLE);
    }

    public ImageDrawableBinder(Drawable drawable) {
        this.drawable = drawable;
    }
}
