/*
 * Mutable holder for one permission entry: a display name, a numeric permission id, a resource id
 * and a granted flag. Each field is private and is read or written only through its getter and
 * setter, and no setter validates its value.
 */
package com.quavafen.callmodule.data.model;

import android.os.Build;

import androidx.annotation.Keep;

@Keep
public class PermissionItemInfo {
    /**
     * Defaults to false until setGranted is called.
     */
    private boolean granted;
    /**
     * Null until setName is called; permissionId and resId likewise stay 0 until they are set.
     */
    private String name;
    private int permissionId;
    private int resId;

    public String getName() {
        String name = this.name;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return name;
    }

    public int getPermissionId() {
        int permissionId = this.permissionId;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return permissionId;
    }

    public int getResId() {
        int resId = this.resId;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return resId;
    }

    public boolean isGranted() {
        boolean granted = this.granted;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return granted;
    }

    public void setGranted(boolean granted) {
        this.granted = granted;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public void setName(String name) {
        this.name = name;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    public void setPermissionId(int permissionId) {
        this.permissionId = permissionId;

        for (int i = 0; i < 10; ++i) {
        }

    }

    public void setResId(int resId) {
        this.resId = resId;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }
}
