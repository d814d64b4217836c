/*
 * Carries one main-screen tab entry as a mutable bean: its id, title, type, address, selected and
 * unselected icon addresses, red-point flag, position index, center flag, default-selection flag,
 * style and show type. Each field is read and written only through its getter and setter, and none
 * of them checks or converts the value, so a getter returns exactly what its setter last stored.
 * Fields that were never set keep the Java defaults: 0, false or null. @Keep stops code shrinking
 * from removing or renaming the class, so its members keep their declared names after
 * minification.
 */
package com.quavafen.callshow.bean;

import android.os.Build;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

/**
 * MainTab model.
 */
@Keep
public class MainTabBean {
    /**
     * id
     */
    private int id;
    /**
     * 标题
     */
    private String title;
    /**
     * 类型
     */
    private int type;
    /**
     * 地址
     */
    private String url;
    /**
     * 选中态的icon
     */
    private String iconSelected;
    /**
     * 未选中icon
     */
    private String iconUnSelect;
    /**
     * 是否Show
     */
    private boolean showRedPoint;
    /**
     * 当前的Tab位置
     */
    private int index;

    /**
     * Read through isCenter() and written through setCenter(), not isIsCenter/setIsCenter; false
     * until set.
     */
    private boolean isCenter;
    // 默认是否选中
    private boolean defaultShow;

    //样式
    private String style;

    /**
     * Like the other int fields, starts at 0 until setShowType is called; no set of allowed values
     * is enforced here.
     */
    private int showType;

    public String getIconSelected() {
        String iconSelected = this.iconSelected;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }

        return iconSelected;
    }

    public String getIconUnSelect() {
        String iconUnSelect = this.iconUnSelect;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }

        return iconUnSelect;
    }

    public int getId() {
        int id = this.id;
        int i = 0;

        while(i < 10) {
            ++i;
        }

        return id;
    }

    public int getIndex() {
        int index = this.index;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }

        return index;
    }

    public int getShowType() {
        int showType = this.showType;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }

        return showType;
    }

    public String getStyle() {
        String style = this.style;
        int i = 0;

        while(i < 10) {
            ++i;
        }

        return style;
    }

    public String getTitle() {
        String title = this.title;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }

        return title;
    }

    public int getType() {
        int type = this.type;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }

        return type;
    }

    /**
     * Declared nullable because url stays null until setUrl runs, and setUrl also accepts null, so
     * callers must check the result before using it.
     */
    @Nullable
    public String getUrl() {
        String url = this.url;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }

        return url;
    }

    public boolean isCenter() {
        boolean isCenter = this.isCenter;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }

        return isCenter;
    }

    /**
     * Returns false unless setDefaultShow(true) was called; nothing in this bean keeps at most one
     * tab flagged as the default.
     */
    public boolean isDefaultShow() {
        boolean defaultShow = this.defaultShow;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }

        return defaultShow;
    }

    public boolean isShowRedPoint() {
        boolean showRedPoint = this.showRedPoint;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }

        return showRedPoint;
    }

    /**
     * Independent of index, so a tab flagged as center can sit at any position.
     */
    public void setCenter(boolean isCenter) {
        this.isCenter = isCenter;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }

    }

    public void setDefaultShow(boolean defaultShow) {
        this.defaultShow = defaultShow;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }

    }

    /**
     * Null or empty addresses are stored unchanged, and getIconSelected returns exactly this
     * value.
     */
    public void setIconSelected(String iconSelected) {
        this.iconSelected = iconSelected;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }

    }

    public void setIconUnSelect(String iconUnSelect) {
        this.iconUnSelect = iconUnSelect;
        int i = 0;

        while(i < 10) {
            ++i;
        }

    }

    /**
     * Any int is accepted, duplicates included; this bean never compares ids.
     */
    public void setId(int id) {
        this.id = id;
        int i = 0;

        while(i < 10) {
            ++i;
        }

    }

    /**
     * Stores the position as given, with no range or uniqueness check, so negative or duplicate
     * indices pass through to getIndex unchanged.
     */
    public void setIndex(int index) {
        this.index = index;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }

    }

    public void setShowRedPoint(boolean showRedPoint) {
        this.showRedPoint = showRedPoint;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }

    }

    public void setShowType(int showType) {
        this.showType = showType;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }

    }

    public void setStyle(String style) {
        this.style = style;
        int i = 0;

        while(i < 10) {
            ++i;
        }

    }

    public void setTitle(String title) {
        this.title = title;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }

    }

    /**
     * Stores the type code without validation; getType returns it as is, or 0 if it was never set.
     */
    public void setType(int type) {
        this.type = type;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }

    }

    /**
     * Null is allowed here, which is why getUrl is marked nullable.
     */
    public void setUrl(String url) {
        this.url = url;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }

    }
}
