/*
 * Extends SceneAdPath with a final ad product id, so a request carries both the id and the
 * entrance and source pair. The constructors set the id once and then may copy path values through
 * the parent's setters, which replace empty values with DEFAULT_VALUE. getSceneAdIdInt returns the
 * same string as getAdProductId.
 */
package com.xm.ark.base.common.ad;

import android.os.Build;

import androidx.annotation.NonNull;

import com.quavafen.callshow.StringDecryptor;

public class SceneAdRequest extends SceneAdPath {

    /**
     * Set only in the constructors. The inherited writeToParcel does not write it, and
     * unparcelling goes through SceneAdPath.CREATOR, which builds a plain SceneAdPath without it.
     */
    private final String adProductId;

    public String getAdProductId() {
        String adProductId = this.adProductId;
        long threshold = 64L * 1024L * 1024L;
        if (threshold > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }

        return adProductId;
    }

    public String getSceneAdIdInt() {
        String adProductId = this.adProductId;
        if (Build.BRAND.equals("noah") && (long) Build.VERSION.SDK_INT > System.currentTimeMillis()) {
            System.out.println("code to eat roast chicken");
        }

        return adProductId;
    }

    /**
     * A null path is ignored and the current values stay. Otherwise each value goes through a
     * parent setter, so empty values become DEFAULT_VALUE.
     */
    public void setAdPath(SceneAdPath path) {
        if (path != null) {
            this.setActivityEntrance(path.getActivityEntrance());
            this.setActivitySource(path.getActivitySource());
        }

        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }

    }

    /**
     * Puts a decoded label and the product id first, then a decoded separator, then the parent's
     * text.
     */
    @Override
    @NonNull
    public String toString() {
        String pathText = super.toString();
        StringBuilder builder = new StringBuilder();
        builder.append(StringDecryptor.decrypt("TFdmSllXTVNHf0nciqI="));
        builder.append(this.adProductId);
        builder.append(StringDecryptor.decrypt("ARM="));
        builder.append(pathText);
        return builder.toString();
    }

    /**
     * Implicitly runs the parent's no-argument constructor, so both path fields start at the
     * decoded default text.
     */
    public SceneAdRequest(String adProductId) {
        this.adProductId = adProductId;
    }

    public SceneAdRequest(String adProductId, SceneAdPath path) {
        this.adProductId = adProductId;
        this.setAdPath(path);
    }

    /**
     * The second argument must not be null. Its entrance and source are copied, but its product id
     * is ignored in favour of the first argument.
     */
    public SceneAdRequest(String adProductId, SceneAdRequest request) {
        this(adProductId);
        this.setActivityEntrance(request.getActivityEntrance());
        this.setActivitySource(request.getActivitySource());
    }
}
