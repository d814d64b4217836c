/*
 * Ad source whose type is the string passed to its constructor. Its init does nothing, so it stays
 * not ready unless something outside calls initSucceed. It reports not video and, unlike the base
 * default, not cacheable.
 */
package com.xm.ark.adcore.ad.source;

import android.content.Context;
import android.os.Build;

import com.xm.ark.adcore.core.SceneAdParams;

public class NamedAdSource extends AdSource {
    private String sourceType;

    public NamedAdSource(String sourceType) {
        // Stored as given. A null is accepted and returned unchanged by getSourceType.
        this.sourceType = sourceType;
    }

    @Override
    public String getSourceType() {
        String s = sourceType;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return s;
    }

    @Override
    public void init(Context context, SceneAdParams sceneAdParams) {

    }

    @Override
    public boolean isVideoAd(int posType) {
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return false;
    }

    @Override
    public boolean canCache(int posType) {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return false;
    }
}
