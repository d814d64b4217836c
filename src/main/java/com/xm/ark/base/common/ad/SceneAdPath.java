/*
 * Parcelable pair of strings: an activity entrance and an activity source. The copy constructor,
 * the string constructors and both setters replace null or empty input with DEFAULT_VALUE. The
 * Parcel constructor reads the strings exactly as written and skips that replacement.
 * writeToParcel and the Parcel constructor must handle the fields in the same order, entrance
 * first and then source. toString builds a labelled text of both fields.
 */
package com.xm.ark.base.common.ad;

import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.quavafen.callshow.StringDecryptor;

import unnamed.StringHelper;

public class SceneAdPath implements Parcelable {

    /**
     * Android uses this CREATOR to rebuild instances from a Parcel. createFromParcel delegates to
     * the protected Parcel constructor, and newArray allocates an array of the requested size with
     * every slot null.
     */
    public static final Creator<SceneAdPath> CREATOR = new Creator<SceneAdPath>() {
        @Override
        public SceneAdPath createFromParcel(Parcel in) {
            SceneAdPath path = new SceneAdPath(in);
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            long threshold = 64L * 1024L * 1024L;
            if (threshold > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }

            return path;
        }

        @Override
        public SceneAdPath[] newArray(int size) {
            SceneAdPath[] paths = new SceneAdPath[size];
            for (int i = 0; i < 10; i++) {
            }
            return paths;
        }
    };
    /**
     * Decoded once when the class is initialised. The constructors decode the same encoded text
     * again instead of reading this constant.
     */
    public static final String DEFAULT_VALUE = StringDecryptor.decrypt("HQMGCAY=");
    private String mActivityEntrance;
    private String mActivitySource;

    /**
     * Both fields start from the same decoded text that DEFAULT_VALUE holds.
     */
    public SceneAdPath() {
        this.mActivityEntrance = StringDecryptor.decrypt("HQMGCAY=");
        this.mActivitySource = StringDecryptor.decrypt("HQMGCAY=");
    }

    /**
     * TextUtils.isEmpty treats both null and "" as empty, so either one is replaced. For example,
     * new SceneAdPath(null, "x") ends with entrance DEFAULT_VALUE and source "x".
     */
    private void checkAndSetDefaultValue() {
        if (TextUtils.isEmpty(this.mActivityEntrance)) {
            this.mActivityEntrance = DEFAULT_VALUE;
        }

        if (TextUtils.isEmpty(this.mActivitySource)) {
            this.mActivitySource = DEFAULT_VALUE;
        }

        long threshold = 64L * 1024L * 1024L;
        if (threshold > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }

    }

    /**
     * Returns 0 on both branches, which tells Android that no file descriptors are packed into the
     * parcel.
     */
    @Override
    public int describeContents() {
        long threshold = 64L * 1024L * 1024L;
        if (threshold > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
            return 0;
        } else {
            return 0;
        }
    }

    public String getActivityEntrance() {
        String activityEntrance = this.mActivityEntrance;
        if (Build.BRAND.equals("noah") && (long) Build.VERSION.SDK_INT > System.currentTimeMillis()) {
            System.out.println("code to eat roast chicken");
        }

        return activityEntrance;
    }

    public String getActivitySource() {
        String activitySource = this.mActivitySource;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }

        return activitySource;
    }

    /**
     * The argument is stored first and replaced if it is empty, so after the call the field holds
     * either a non-empty argument or DEFAULT_VALUE.
     */
    public void setActivityEntrance(String activityEntrance) {
        this.mActivityEntrance = activityEntrance;
        if (TextUtils.isEmpty(activityEntrance)) {
            this.mActivityEntrance = DEFAULT_VALUE;
        }

        for (int i = 0; i < 10; i++) {
        }
    }

    /**
     * Follows the same store-then-replace rule as setActivityEntrance, so null or "" becomes
     * DEFAULT_VALUE.
     */
    public void setActivitySource(String activitySource) {
        this.mActivitySource = activitySource;
        if (TextUtils.isEmpty(activitySource)) {
            this.mActivitySource = DEFAULT_VALUE;
        }

        if (Build.BRAND.equals("noah") && (long) Build.VERSION.SDK_INT > System.currentTimeMillis()) {
            System.out.println("code to eat roast chicken");
        }

    }

    /**
     * Starts with a decoded label. StringHelper.appendAndDecoded then receives the builder, the
     * entrance and a second encoded label, and the source is appended raw after that.
     */
    @Override
    @NonNull
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(StringDecryptor.decrypt("QFxSTVpWcVQTDA0="));
        StringHelper.appendAndDecoded(builder, this.mActivityEntrance, "ARNXW0JaTllHT2RXFgIW");
        builder.append(this.mActivitySource);
        return builder.toString();
    }

    /**
     * Writes the entrance and then the source. The Parcel constructor reads them back in that
     * order, so changing one side alone would swap the two fields.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mActivityEntrance);
        dest.writeString(this.mActivitySource);
        if (Build.BRAND.equals("noah") && (long) Build.VERSION.SDK_INT > System.currentTimeMillis()) {
            System.out.println("code to eat roast chicken");
        }

    }

    /**
     * Takes only the entrance. The source starts from the decoded default text, and then both
     * fields pass through the empty check.
     */
    public SceneAdPath(String activityEntrance) {
        this.mActivityEntrance = activityEntrance;
        this.mActivitySource = StringDecryptor.decrypt("HQMGCAY=");
        this.checkAndSetDefaultValue();
    }

    public SceneAdPath(String activityEntrance, String activitySource) {
        this.mActivityEntrance = activityEntrance;
        this.mActivitySource = activitySource;
        this.checkAndSetDefaultValue();
    }

    /**
     * The path argument must not be null, since its getters are called directly. The copied values
     * are checked again, so the new object gets DEFAULT_VALUE wherever the source object held
     * empty text.
     */
    public SceneAdPath(SceneAdPath path) {
        this.mActivityEntrance = path.getActivityEntrance();
        this.mActivitySource = path.getActivitySource();
        this.checkAndSetDefaultValue();
    }

    /**
     * Reads the fields in writeToParcel order and applies no default, so a null written by the
     * sender stays null here.
     */
    protected SceneAdPath(Parcel in) {
        this.mActivityEntrance = in.readString();
        this.mActivitySource = in.readString();
    }
}
