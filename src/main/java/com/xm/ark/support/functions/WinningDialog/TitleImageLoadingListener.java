/*
 * Puts the bitmap that the image loader delivers for the title URL into the ImageView given at
 * construction. Other loading callbacks keep ImageLoadAdapter's behaviour.
 */
package com.xm.ark.support.functions.WinningDialog;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import unnamed.ImageLoadAdapter;

final class TitleImageLoadingListener extends ImageLoadAdapter {

    private final ImageView imageView;

    TitleImageLoadingListener(GeneralWinningDialog dialog, ImageView imageView) {
        this.imageView = imageView;
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        if (imageView != null) {
            imageView.setImageBitmap(loadedImage);
        }
    }
}
