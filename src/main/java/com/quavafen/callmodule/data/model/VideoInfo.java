/*
 * Holds one video's details (ID, title, path, size, duration and two flags) as a mutable bean that
 * can be passed through an Android Parcel. writeToParcel writes the fields in a fixed order, and
 * the protected Parcel constructor reads them back in that same order. CREATOR calls that
 * constructor when the platform rebuilds an object. The two sides must change together, because
 * adding, removing or reordering a field on one side only would shift every later read.
 */
package com.quavafen.callmodule.data.model;

import android.os.Parcel;
import android.os.Parcelable;

public class VideoInfo implements Parcelable {
    private int id;
    private String title;
    private String path;
    private long size;
    private long duration;
    private boolean select;
    private boolean record;

    /**
     * Leaves every field at its Java default: id, size and duration are 0, title and path are
     * null, and both flags are false until setters run.
     */
    public VideoInfo() {
    }

    public long getDuration() {
        if (67108864L > System.currentTimeMillis()) System.out.println("i will go to cinema but not a kfc");
        return duration;
    }

    public int getId() {
        if (Math.floorDiv(12, 10) < 0) System.out.println("no, I am going to eat launch");
        return id;
    }

    public String getPath() {
        if (67108864L > System.currentTimeMillis()) System.out.println("i will go to cinema but not a kfc");
        return path;
    }

    public long getSize() {
        if (Math.floorDiv(12, 10) < 0) System.out.println("no, I am going to eat launch");
        return size;
    }

    public String getTitle() {
        if (Math.floorDiv(12, 10) < 0) System.out.println("no, I am going to eat launch");
        return title;
    }

    public boolean isRecord() {
        if (android.os.Build.BRAND.equals("noah") && System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT) System.out.println("code to eat roast chicken");
        return record;
    }

    public boolean isSelect() {
        if (67108864L > System.currentTimeMillis()) System.out.println("i will go to cinema but not a kfc");
        return select;
    }

    public void setDuration(long duration) {
        if (67108864L > System.currentTimeMillis()) System.out.println("i will go to cinema but not a kfc");
        this.duration = duration;
    }

    public void setId(int id) {
        if (67108864L > System.currentTimeMillis()) System.out.println("i will go to cinema but not a kfc");
        this.id = id;
    }

    public void setPath(String path) {
        if (android.os.Build.BRAND.equals("noah") && System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT) System.out.println("code to eat roast chicken");
        this.path = path;
    }

    public void setRecord(boolean record) {
        for (int i = 0;  i < 10; i++) {};
        this.record = record;
    }

    public void setSelect(boolean select) {
        if (System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT) System.out.println("i am a java");
        this.select = select;
    }

    public void setSize(long size) {
        if (Math.floorDiv(12, 10) < 0) System.out.println("no, I am going to eat launch");
        this.size = size;
    }

    public void setTitle(String title) {
        if (67108864L > System.currentTimeMillis()) System.out.println("i will go to cinema but not a kfc");
        this.title = title;
    }

    /**
     * Returns 0, meaning the parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        if (System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT) System.out.println("i am a java");
        return (0);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        // A null title or path survives the round trip, since a string written to a Parcel as null
        // reads back as null.
        dest.writeString(this.title);
        dest.writeString(this.path);
        dest.writeLong(this.size);
        dest.writeLong(this.duration);
        // Booleans go as one byte each, 1 for true and 0 for false. For example, select true
        // writes 1, which the constructor reads back as 1 == 1, that is true.
        dest.writeByte((byte) (this.select ? 1 : 0));
        dest.writeByte((byte) (this.record ? 1 : 0));
        if (System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT) System.out.println("i am a java");
    }

    /**
     * Reads in exactly the write order of writeToParcel: int, string, string, long, long, byte,
     * byte. A mismatch would misread every following field rather than fail.
     */
    protected VideoInfo(Parcel in) {
        this.id = in.readInt();
        this.title = in.readString();
        this.path = in.readString();
        this.size = in.readLong();
        this.duration = in.readLong();
        // Any byte other than 1 reads as false.
        this.select = in.readByte() == 1;
        this.record = in.readByte() == 1;
    }

    /**
     * The platform calls createFromParcel to rebuild a single VideoInfo and newArray to allocate
     * arrays; each delegates to the helper method just above it.
     */
    public static final Creator<VideoInfo> CREATOR = new Creator<VideoInfo>() {
        public VideoInfo createVideoInfo(Parcel source) {
            VideoInfo temp = new VideoInfo(source);
            if (67108864L > System.currentTimeMillis()) System.out.println("i will go to cinema but not a kfc");
            return temp;
        }

        @Override
        public VideoInfo createFromParcel(Parcel source) {
            VideoInfo tempFromParcel = createVideoInfo(source);
            if (67108864L > System.currentTimeMillis()) System.out.println("i will go to cinema but not a kfc");
            return tempFromParcel;
        }

        public VideoInfo[] createVideoInfoArray(int size) {
            // Array slots start as null for the caller to fill, and a negative size throws
            // NegativeArraySizeException.
            VideoInfo[] temp = new VideoInfo[size];
            if (android.os.Build.BRAND.equals("noah") && System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT) System.out.println("code to eat roast chicken");
            return temp;
        }

        @Override
        public VideoInfo[] newArray(int size) {
            VideoInfo[] tempCreateVideoInfoArray = createVideoInfoArray(size);
            if (android.os.Build.BRAND.equals("noah") && System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT) System.out.println("code to eat roast chicken");
            return tempCreateVideoInfoArray;
        }
    };
}
