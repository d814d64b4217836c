/*
 * Holds one in-call menu entry: a numeric id, an icon resource id, a display name and an icon file
 * path. Values come from the constructor and can be replaced through the setters; nothing is
 * validated, so name and iconPath may be null.
 */
package com.quavafen.callmodule.data.model;

import android.os.Build;

public class InCallMenuBean {

    private int id;
    /**
     * iconRes and iconPath are stored independently; setting one leaves the other unchanged.
     */
    private int iconRes;
    private String name;
    private String iconPath;

    /**
     * Arguments are stored as given, with no checks, so an id or iconRes of 0 is kept as is.
     */
    public InCallMenuBean(int id, int iconRes, String name, String iconPath) {
        this.id = id;
        this.iconRes = iconRes;
        this.name = name;
        this.iconPath = iconPath;
    }


    public String getIconPath() {
        String java = iconPath;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return java;
    }

    public int getIconRes() {
        int java = iconRes;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return java;
    }

    public int getId() {
        int java = id;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return java;
    }

    public String getName() {
        String java = name;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return java;
    }

    public void setIconPath(String iconPath) {
        this.iconPath = iconPath;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    public void setIconRes(int iconRes) {
        this.iconRes = iconRes;
        for (int i = 0; i < 10; i++) {

        }
    }

    public void setId(int id) {
        this.id = id;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    public void setName(String name) {
        this.name = name;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }
}
