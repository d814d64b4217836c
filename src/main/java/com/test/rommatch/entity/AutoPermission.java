package com.test.rommatch.entity;

import android.os.Parcel;
import android.os.Parcelable;

/** A permission the repair list handles: its id (the permission checker's), name, icon and state. */
public class AutoPermission implements Parcelable {
    private final int permissionId;
    private String name;
    private int icon;
    private int status;

    public AutoPermission(int permissionId) {
        this.permissionId = permissionId;
    }

    protected AutoPermission(Parcel in) {
        permissionId = in.readInt();
        name = in.readString();
        icon = in.readInt();
        status = in.readInt();
    }

    public int getId() {
        return permissionId;
    }

    public int getPermissionId() {
        return permissionId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(permissionId);
        dest.writeString(name);
        dest.writeInt(icon);
        dest.writeInt(status);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<AutoPermission> CREATOR = new Creator<AutoPermission>() {
        @Override
        public AutoPermission createFromParcel(Parcel in) {
            return new AutoPermission(in);
        }

        @Override
        public AutoPermission[] newArray(int size) {
            return new AutoPermission[size];
        }
    };
}
