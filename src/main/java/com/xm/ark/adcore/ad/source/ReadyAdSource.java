/*
 * Ad source that overrides isReady to return true, so the inherited flag set by initSucceed and
 * initFailed has no effect on it. Its init does nothing, and it reports a fixed type string, not
 * video, and not cacheable.
 */
package com.xm.ark.adcore.ad.source;

import android.content.Context;
import android.os.Build;

import com.quavafen.callshow.StringDecryptor;
import com.xm.ark.adcore.core.SceneAdParams;

public class ReadyAdSource extends AdSource {
    @Override
    public String getSourceType() {
        String s = StringDecryptor.decrypt("");
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return s;
    }

    @Override
    public void init(Context context, SceneAdParams sceneAdParams) {

    }

    /**
     * Never reads the volatile flag in AdSource, so the result is true even after initFailed.
     */
    @Override
    public boolean isReady() {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return true;
    }

    @Override
    public boolean isVideoAd(int posType) {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return false;
    }

    @Override
    public boolean canCache(int posType) {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return false;
    }
}
