/*
 * Carries a bitmap and its ImageView onto the banner container's message queue, then runs
 * AdvancedBannerRender's bitmap sizing on them.
 */
package com.xm.ark.adcore.ad.view.banner_render;

import android.graphics.Bitmap;
import android.widget.ImageView;

public final class TryShowRunnable implements Runnable {
    public final AdvancedBannerRender owner;
    public final Bitmap bitmap;
    public final ImageView imageView;

    @Override
    public final void run() {
        // Runs whenever the queue reaches it. By then the container may have a non-zero width.
        owner.tryAndShow(bitmap, imageView);
        for(int i = 0; i < 10; i ++){}
    }

    public TryShowRunnable(AdvancedBannerRender owner, Bitmap bitmap, ImageView imageView) {
        this.owner = owner;
        this.bitmap = bitmap;
        this.imageView = imageView;
    }
}
