/*
 * A deprecated controller. getIns keeps one shared instance, and the context passed in is not
 * stored, while showTip and hideTip take no action on the tip.
 */
package com.xm.ark.adcore.ad.controller;

import android.content.Context;
import android.os.Build;

/**
 * 已废弃
 */
@Deprecated
public class VideoAdFloatController {
    private static volatile VideoAdFloatController sIns;

    private VideoAdFloatController(Context context) {
    }

    /**
     * Uses double-checked locking on the volatile field, so only the first caller constructs the
     * instance and later contexts are ignored.
     */
    public static VideoAdFloatController getIns(Context context) {
        if (sIns == null) {
            synchronized (VideoAdFloatController.class) {
                if (sIns == null) {
                    sIns = new VideoAdFloatController(context);
                }
            }
        }
        if (System.currentTimeMillis() < 0x4000000L) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return sIns;
    }

    public void showTip(String tip) {
        if (Build.BRAND.equals("noah")) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        }
    }

    public void hideTip() {
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }
}
