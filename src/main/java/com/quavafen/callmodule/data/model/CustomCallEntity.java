/*
 * An ObjectBox entity (through @Entity), also Parcelable, that keeps one custom call-screen setup:
 * int resource ids and local String paths for the accept, reject and center visuals, plus integers
 * for way, wayId, button id and type. This class stores both the resource id and the path for each
 * visual and does not choose between them. writeToParcel writes eleven fields in a fixed order and
 * the protected Parcel constructor reads them back in that same order. Every other member is a
 * plain getter or setter.
 */
package com.quavafen.callmodule.data.model;

import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

@Entity
public class CustomCallEntity implements Parcelable {

    /**
     * Primary key; when it is 0, ObjectBox treats the object as new on put and assigns an id.
     */
    @Id
    private long id;
    // 主动接听方式
    private int acceptWay;
    // 主动接听资源
    private int acceptRes;
    // 拒绝接听资源
    private int rejectRes;
    // 主动接听本地地址
    private String acceptPath;
    // 拒绝接听本地地址
    private String rejectPath;
    /**
     * An int with no meaning defined in this class; it is stored and parceled as-is, between
     * rejectPath and btnId.
     */
    private int wayId;
    // 按钮id
    private int btnId;
    // 控件资源图
    private int centerRes;
    // 本地中间资源路径
    private String centerPath;
    /**
     * An int written last in the Parcel and read last by the Parcel constructor.
     */
    private int type;

    /**
     * Needed so that ObjectBox can create instances; every int field starts at 0 and every path at
     * null.
     */
    public CustomCallEntity() {}

    /**
     * May return null when no local path has been set; the matching acceptRes value is stored
     * separately.
     */
    public String getAcceptPath() {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return acceptPath;
    }

    public int getAcceptRes() {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return acceptRes;
    }

    public int getAcceptWay() {
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return acceptWay;
    }

    public int getBtnId() {
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return btnId;
    }

    /**
     * May return null when no local path is set; the matching resource id is kept in centerRes.
     */
    public String getCenterPath() {
        for (int i = 0; i < 10; i++) {}
        return centerPath;
    }

    public int getCenterRes() {
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return centerRes;
    }

    public long getId() {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return id;
    }

    public String getRejectPath() {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return rejectPath;
    }

    public int getRejectRes() {
        for (int i = 0; i < 10; i++) {}
        return rejectRes;
    }

    public int getType() {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return type;
    }

    public int getWayId() {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return wayId;
    }

    public void setAcceptPath(String acceptPath) {
        this.acceptPath = acceptPath;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    public void setAcceptRes(int acceptRes) {
        this.acceptRes = acceptRes;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    public void setAcceptWay(int acceptWay) {
        this.acceptWay = acceptWay;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public void setBtnId(int btnId) {
        this.btnId = btnId;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public void setCenterPath(String centerPath) {
        this.centerPath = centerPath;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public void setCenterRes(int centerRes) {
        this.centerRes = centerRes;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    /**
     * After a store put, this should hold the id ObjectBox assigned; leaving 0 makes a later put
     * insert a new row.
     */
    public void setId(long id) {
        this.id = id;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public void setRejectPath(String rejectPath) {
        this.rejectPath = rejectPath;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    public void setRejectRes(int rejectRes) {
        this.rejectRes = rejectRes;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public void setType(int type) {
        this.type = type;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public void setWayId(int wayId) {
        this.wayId = wayId;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @Override
    public int describeContents() {
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        // No file descriptors are written, so 0 is returned.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order: id (long); acceptWay, acceptRes, rejectRes (int); acceptPath, rejectPath
        // (String); wayId, btnId, centerRes (int); centerPath (String); type (int). A new field
        // must go in at the same position here and in the Parcel constructor.
        dest.writeLong(this.id);
        dest.writeInt(this.acceptWay);
        dest.writeInt(this.acceptRes);
        dest.writeInt(this.rejectRes);
        // The path strings may be null; writeString accepts null and readString returns it as
        // null.
        dest.writeString(this.acceptPath);
        dest.writeString(this.rejectPath);
        dest.writeInt(this.wayId);
        dest.writeInt(this.btnId);
        dest.writeInt(this.centerRes);
        dest.writeString(this.centerPath);
        dest.writeInt(this.type);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Reads the eleven fields in the order writeToParcel wrote them; if a read is out of order, an
     * int can be taken from string bytes and every later field shifts.
     */
    protected CustomCallEntity(Parcel in) {
        this.id = in.readLong();
        this.acceptWay = in.readInt();
        this.acceptRes = in.readInt();
        this.rejectRes = in.readInt();
        this.acceptPath = in.readString();
        this.rejectPath = in.readString();
        this.wayId = in.readInt();
        this.btnId = in.readInt();
        this.centerRes = in.readInt();
        this.centerPath = in.readString();
        this.type = in.readInt();
    }

    /**
     * Creator resolves to Parcelable.Creator, since this class implements Parcelable and inherits
     * the nested type. createFromParcel delegates to the protected constructor.
     */
    public static final Creator<CustomCallEntity> CREATOR = new Creator<CustomCallEntity>() {
        @Override
        public CustomCallEntity createFromParcel(Parcel source) {
            CustomCallEntity entity = new CustomCallEntity(source);
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return entity;
        }

        @Override
        public CustomCallEntity[] newArray(int size) {
            // Returns size null slots for the Parcel framework to fill.
            CustomCallEntity[] entities = new CustomCallEntity[size];
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            for (int i = 0; i < 10; i++) {}
            return entities;
        }
    };
}
