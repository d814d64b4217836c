/*
 * Starts an activity for result with an intent aimed at the external image store URI and a fixed
 * MIME type. The picked result comes back through the activity's result handling.
 */
package com.xm.ark.adcore.web;

import android.content.Intent;
import android.os.Build;
import android.provider.MediaStore;

import androidx.activity.ComponentActivity;

class ImagePickerRunnable implements Runnable {

    final CommonWebViewActivity activity;

    ImagePickerRunnable(CommonWebViewActivity activity) {
        this.activity = activity;
    }


    @Override
    public void run() {
        ComponentActivity act = this.activity;
        Intent intent = new Intent();
        intent.setAction(com.quavafen.callshow.StringDecryptor.decrypt(""));
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, com.quavafen.callshow.StringDecryptor.decrypt(""));
        // Request code 10000 is the value the activity's result handling must match to recognise
        // this pick.
        act.startActivityForResult(intent, 10000);
        String brand = Build.BRAND;
        if (brand.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        if (brand.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }
}
